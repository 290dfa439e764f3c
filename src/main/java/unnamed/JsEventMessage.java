package unnamed;

public class JsEventMessage {

    public JsEventMessage(int arg0, String arg1) {
    }

    public JsEventMessage() {
    }
}
