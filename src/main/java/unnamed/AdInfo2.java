package unnamed;

/**
 * 一个广告池的标识：与 {@link AdEventListener2} 相同，以池 id 作位置 id
 */
public class AdInfo2 extends AdEventListener2 {

    public AdInfo2(String positionId) {
        super(positionId);
    }

    /**
     * Without a pool id the position id is null.
     */
    public AdInfo2() {
    }
}
