package unnamed;

/**
 * 网页通过 JS 桥发来的事件：类型与 JSON 数据
 */
public class JsEventMessage {

    private final int type;
    private final String data;

    /**
     * The no-argument form gives type 0 and null data.
     */
    public JsEventMessage() {
        this(0, null);
    }

    public JsEventMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
