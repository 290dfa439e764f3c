package unnamed;

public class ResultCodes {
    public static final int MIN_BUFFER_MS = RequestCodes.getMinBufferMs();
    public static final int MAX_BUFFER_MS = RequestCodes.getMaxBufferMs();
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_SKIPPED = -2;
}
