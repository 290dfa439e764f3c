package unnamed;

/**
 * 选择图片、视频、音频时用的请求码与媒体类型
 */
public final class RequestCodes {

    /** 选择图片后进入制作 */
    public static final int PICTURE_REQUEST = 188;
    /** 选择视频后进入制作 */
    public static final int VIDEO_REQUEST = 189;

    /** 相册只显示音频（PictureSelector 的媒体类型） */
    private static final int TYPE_AUDIO = 3;

    /** 播放器缓冲的下限与上限（毫秒） */
    private static final int MIN_BUFFER_MS = 15_000;
    /**
     * The upper limit stays above the lower one: 50 s against 15 s.
     */
    private static final int MAX_BUFFER_MS = 50_000;

    /**
     * Private, so the class is used only through its static members.
     */
    private RequestCodes() {
    }

    public static int imageRequestCode() {
        return PICTURE_REQUEST;
    }

    public static int videoRequestCode() {
        return VIDEO_REQUEST;
    }

    /**
     * Only a media type is given for audio; it has no request code of its own.
     */
    public static int audioType() {
        return TYPE_AUDIO;
    }

    public static int getMinBufferMs() {
        return MIN_BUFFER_MS;
    }

    public static int getMaxBufferMs() {
        return MAX_BUFFER_MS;
    }
}
