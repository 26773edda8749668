/*
 * Gson data model for the ad settings JSON: two top-level numbers, cache_time and click_limit, and
 * five lists of ad entries, one per placement key. Gson fills the private fields through their
 * @SerializedName keys, and AdConfig reads them back through the getters. The five nested entry
 * classes carry the same four keys, id, priority, name and type, and differ only in Java type.
 */
package ads.core;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model đại diện cho cấu hình toàn bộ slot quảng cáo.
 */
public class AdSlotConfig {

    /**
     * Integer rather than int, so a missing cache_time stays null instead of 0.
     * AdConfig.getNativeAdItem forwards it to AppSettings.setAdCacheTime.
     */
    @SerializedName("cache_time")
    private Integer cacheTime;

    /**
     * Also nullable. A fractional value such as 5.5 makes Gson throw, and AdConfig turns that into
     * a null config.
     */
    @SerializedName("click_limit")
    private Integer clickLimit;

    /**
     * Each list is null, not empty, when its key is absent. Only these declarations fix the
     * element class for each key: native_ad uses NativeAdConfig, open_ad AdSourceEntry, insert_ad
     * AdSourceItem, r_insert_ad InterstitialAdConfig and reward_ad RewardAdItem.
     */
    @SerializedName("native_ad")
    private List<NativeAdConfig> nativeAd;

    /**
     * AdConfig.getOpenAdItem indexes this list directly, so JSON order decides which entry index 0
     * returns.
     */
    @SerializedName("open_ad")
    private List<AdSourceEntry> openAd;

    /**
     * For example, with three insert_ad entries, getInsertAdItem(2) returns the third one whatever
     * its priority.
     */
    @SerializedName("insert_ad")
    private List<AdSourceItem> insertAd;

    /**
     * AdConfig.getRInsertAdItem reads this list by position.
     */
    @SerializedName("r_insert_ad")
    private List<InterstitialAdConfig> rInsertAd;

    /**
     * AdConfig.getRewardAdItem reads this list by position.
     */
    @SerializedName("reward_ad")
    private List<RewardAdItem> rewardAd;

    /**
     * Getters return the stored objects themselves, not copies, so changing a returned list
     * changes this config.
     */
    public Integer getCacheTime() {
        return cacheTime;
    }

    public Integer getClickLimit() {
        return clickLimit;
    }

    public List<NativeAdConfig> getNativeAd() {
        return nativeAd;
    }

    public List<AdSourceEntry> getOpenAd() {
        return openAd;
    }

    public List<AdSourceItem> getInsertAd() {
        return insertAd;
    }

    public List<InterstitialAdConfig> getRInsertAd() {
        return rInsertAd;
    }

    public List<RewardAdItem> getRewardAd() {
        return rewardAd;
    }

    /**
     * Setters replace the reference as given. Nothing is validated or copied, and null is
     * accepted.
     */
    public void setCacheTime(Integer cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setClickLimit(Integer clickLimit) {
        this.clickLimit = clickLimit;
    }

    public void setNativeAd(List<NativeAdConfig> nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setOpenAd(List<AdSourceEntry> openAd) {
        this.openAd = openAd;
    }

    public void setInsertAd(List<AdSourceItem> insertAd) {
        this.insertAd = insertAd;
    }

    public void setRInsertAd(List<InterstitialAdConfig> rInsertAd) {
        this.rInsertAd = rInsertAd;
    }

    public void setRewardAd(List<RewardAdItem> rewardAd) {
        this.rewardAd = rewardAd;
    }

    /**
     * Model cho một phần tử trong insertAd
     */
    public static class AdSourceItem {
        /**
         * id is kept as the raw string from the JSON, and nothing here checks its format.
         */
        @SerializedName("id")
        private String id;

        /**
         * Nothing in this class sorts by priority; it is only read and written.
         */
        @SerializedName("priority")
        private Integer priority;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        /**
         * Each accessor returns null for a key missing from the JSON.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Model cho một phần tử trong openAd
     */
    public static class AdSourceEntry {
        /**
         * Each field is null when its key is missing from an open_ad entry.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("priority")
        private Integer priority;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Model cho một phần tử trong nativeAd
     */
    public static class NativeAdConfig {
        /**
         * Same fields and keys as AdSourceItem. Gson builds this class only because nativeAd is
         * declared with it.
         */
        @SerializedName("id")
        private String id;

        /**
         * priority stays null when absent, so unboxing it to int would throw.
         */
        @SerializedName("priority")
        private Integer priority;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Model cho một phần tử trong rInsertAd
     */
    public static class InterstitialAdConfig {
        /**
         * Field values come from the JSON exactly as written, and Gson fills no defaults for
         * missing keys.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("priority")
        private Integer priority;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Model cho một phần tử trong rewardAd
     */
    public static class RewardAdItem {
        /**
         * Gson ignores extra keys in a reward_ad entry, since only these four are mapped.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("priority")
        private Integer priority;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
