package ads.core;

/** One ad slot of the config: the unit id, the slot's name and its kind. */
public class AdData {
    private final String id;
    private final String name;
    private final String type;

    /**
     * All three values are stored as given; none is checked for null.
     */
    public AdData(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
