package unnamed;

public class NetRequest {

    /**
     * Always returns 0 and has no other effect.
     */
    public static int execute() {
        return 0;
    }
}
