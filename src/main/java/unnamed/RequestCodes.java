package unnamed;

public class RequestCodes {
    public static final int PICTURE_REQUEST = 958;
    public static final int VIDEO_REQUEST = 444;
    private static public static final int maxBufferMs;

    public static public static final int getMaxBufferMs() {
        return maxBufferMs;
    }
    private static public static final int minBufferMs;

    public static public static final int getMinBufferMs() {
        return minBufferMs;
    }
}
