package unnamed;

/**
 * 统计上报状态的消息（开始、成功、失败等）
 */
public class EventMessage2 {

    private final int status;

    /**
     * Without an argument the status is 0.
     */
    public EventMessage2() {
        this(0);
    }

    public EventMessage2(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
