package unnamed;

/**
 * The track selections of all renderers.
 */
public final class u5 {

    /** No selection. */
    public static final u5 畅玩转转想 = new u5();
}
