package unnamed;

/**
 * 通过 EventBus 发出的位置（页签）消息
 */
public class EventMessage {

    private final int position;

    /**
     * Without an argument the position is 0.
     */
    public EventMessage() {
        this(0);
    }

    public EventMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
