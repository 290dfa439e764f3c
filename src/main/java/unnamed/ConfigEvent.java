package unnamed;

public class ConfigEvent {

    /**
     * The argument is not kept; both constructors give an event with no data.
     */
    public ConfigEvent(AdConfig3 arg0) {
    }

    public ConfigEvent() {
    }
}
