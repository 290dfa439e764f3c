package unnamed;

public class AdEventListener2 {

    public AdEventListener2(String arg0) {
    }

    public AdEventListener2() {
    }
    private String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }
    private String placementId;

    public String getPlacementId() {
        return placementId;
    }

    public String getPositionId() {
        return null;
    }
}
