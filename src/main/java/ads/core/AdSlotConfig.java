package ads.core;

import java.util.List;

import rd.c_2;

/**
 * Model đại diện cho cấu hình toàn bộ slot quảng cáo.
 */
public class AdSlotConfig {

    /**
     * Numeric fields are boxed Integers, so a key missing from the JSON leaves them null, not 0.
     * Check for null before unboxing.
     */
    @c_2("cache_time")
    private Integer cacheTime;

    @c_2("click_limit")
    private Integer clickLimit;

    /**
     * Each list is null, not empty, when its key is absent. Only these declarations fix the
     * element class for each key: native_ad uses AdSourceItem, open_ad AdSourceEntry, insert_ad
     * NativeAdConfig, r_insert_ad InterstitialAdConfig and reward_ad RewardAdItem.
     */
    @c_2("native_ad")
    private List<AdSourceItem> nativeAd;

    @c_2("open_ad")
    private List<AdSourceEntry> openAd;

    @c_2("insert_ad")
    private List<NativeAdConfig> insertAd;

    @c_2("r_insert_ad")
    private List<InterstitialAdConfig> rInsertAd;

    @c_2("reward_ad")
    private List<RewardAdItem> rewardAd;

    /**
     * Getters return the stored list itself, not a copy, so changes made through them alter this
     * config object.
     */
    public Integer getCacheTime() {
        return cacheTime;
    }

    public Integer getClickLimit() {
        return clickLimit;
    }

    public List<AdSourceItem> getNativeAd() {
        return nativeAd;
    }

    public List<AdSourceEntry> getOpenAd() {
        return openAd;
    }

    public List<NativeAdConfig> getInsertAd() {
        return insertAd;
    }

    public List<InterstitialAdConfig> getRInsertAd() {
        return rInsertAd;
    }

    public List<RewardAdItem> getRewardAd() {
        return rewardAd;
    }

    public void setCacheTime(Integer cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setClickLimit(Integer clickLimit) {
        this.clickLimit = clickLimit;
    }

    public void setNativeAd(List<AdSourceItem> nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setOpenAd(List<AdSourceEntry> openAd) {
        this.openAd = openAd;
    }

    public void setInsertAd(List<NativeAdConfig> insertAd) {
        this.insertAd = insertAd;
    }

    public void setRInsertAd(List<InterstitialAdConfig> rInsertAd) {
        this.rInsertAd = rInsertAd;
    }

    public void setRewardAd(List<RewardAdItem> rewardAd) {
        this.rewardAd = rewardAd;
    }

    /**
     * Model cho một phần tử trong nativeAd
     */
    public static class AdSourceItem {
        /**
         * All five element classes have the same four fields. priority is boxed and may be null.
         * AdConfig getters index by list position, never by priority.
         */
        @c_2("id")
        private String id;

        @c_2("priority")
        private Integer priority;

        @c_2("name")
        private String name;

        @c_2("type")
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
     * Model cho một phần tử trong openAd
     */
    public static class AdSourceEntry {
        /**
         * Same fields and keys as AdSourceItem. Gson builds this class only because openAd is
         * declared with it.
         */
        @c_2("id")
        private String id;

        @c_2("priority")
        private Integer priority;

        @c_2("name")
        private String name;

        @c_2("type")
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
     * Model cho một phần tử trong insertAd
     */
    public static class NativeAdConfig {
        /**
         * Same fields and keys as AdSourceItem. Gson builds this class only because insertAd is
         * declared with it.
         */
        @c_2("id")
        private String id;

        @c_2("priority")
        private Integer priority;

        @c_2("name")
        private String name;

        @c_2("type")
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
         * Same fields and keys as AdSourceItem. Gson builds this class only because rInsertAd is
         * declared with it.
         */
        @c_2("id")
        private String id;

        @c_2("priority")
        private Integer priority;

        @c_2("name")
        private String name;

        @c_2("type")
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
         * Same fields and keys as AdSourceItem. Gson builds this class only because rewardAd is
         * declared with it.
         */
        @c_2("id")
        private String id;

        @c_2("priority")
        private Integer priority;

        @c_2("name")
        private String name;

        @c_2("type")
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
