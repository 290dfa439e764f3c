package unnamed;

public class AdInfo2 {

    public AdInfo2(String arg0) {
    }

    public AdInfo2() {
    }
}
