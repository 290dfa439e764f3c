package unnamed;

public class ChainRequest {

    public static int execute() {
        return 0;
    }
}
