package unnamed;

public class TimeoutPolicy {

    public TimeoutPolicy(int arg0, int arg1, float arg2) {
    }

    public TimeoutPolicy() {
    }
}
