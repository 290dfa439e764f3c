package unnamed;

public class EventMessage2 {

    public EventMessage2(int arg0) {
    }

    public EventMessage2() {
    }
}
