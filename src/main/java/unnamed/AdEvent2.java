package unnamed;

public class AdEvent2 {

    public AdEvent2(AdSource arg0, int arg1, int arg2) {
    }

    public AdEvent2() {
    }
}
