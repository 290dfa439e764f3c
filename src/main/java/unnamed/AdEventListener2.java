package unnamed;

/**
 * 一个广告位的标识：位置 id（也作广告单元与投放位的 id）
 */
public class AdEventListener2 {

    private final String positionId;

    /**
     * Without an id, the position, ad unit and placement ids are all null.
     */
    public AdEventListener2() {
        this(null);
    }

    public AdEventListener2(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * The ad unit id and the placement id are the same value as the position id.
     */
    public String getAdUnitId() {
        return positionId;
    }

    public String getPlacementId() {
        return positionId;
    }
}
