package unnamed;

public class AdState {
    public static final int STATE_FAILED = -1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_LOADING = 1;
}
