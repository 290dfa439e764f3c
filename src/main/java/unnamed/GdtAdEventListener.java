package unnamed;

public class GdtAdEventListener {

    public GdtAdEventListener(AdEventListener arg0) {
    }

    public GdtAdEventListener() {
    }
}
