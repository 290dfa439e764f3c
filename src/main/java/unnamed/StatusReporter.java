package unnamed;

public class StatusReporter {

    public StatusReporter(Application arg0) {
    }

    public StatusReporter() {
    }
}
