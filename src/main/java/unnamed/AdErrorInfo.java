package unnamed;

public class AdErrorInfo {

    public AdErrorInfo(int arg0, String arg1) {
    }

    public AdErrorInfo() {
    }
}
