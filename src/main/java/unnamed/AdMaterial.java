package unnamed;

/**
 * 广告组（{@link AdBundle}）里的一项素材，按 id 查找
 */
public class AdMaterial {
    /**
     * The lookup key inside an AdBundle; it is 0 until set.
     */
    public int id;
}
