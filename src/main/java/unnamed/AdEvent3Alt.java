package unnamed;

/**
 * 要求展示插屏广告的事件，带广告类型
 */
public class AdEvent3Alt {

    private final int type;

    /**
     * Without an argument the type is 0.
     */
    public AdEvent3Alt() {
        this(0);
    }

    public AdEvent3Alt(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
