package unnamed;

public class GdtAdStateListener {

    public GdtAdStateListener(AdStateListener arg0) {
    }

    public GdtAdStateListener() {
    }
}
