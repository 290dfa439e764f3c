package unnamed;

/**
 * 广告源给出的错误：错误码与说明（即 {@link AdError2}）
 */
public class AdErrorInfo extends AdError2 {

    /**
     * Adds nothing to AdError2; the code is 0 and the message null until set.
     */
    public AdErrorInfo() {
    }

    public AdErrorInfo(int code, String message) {
        super(code, message);
    }
}
