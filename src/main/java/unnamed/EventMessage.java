package unnamed;

public class EventMessage {

    public EventMessage(int arg0) {
    }

    public EventMessage() {
    }
}
