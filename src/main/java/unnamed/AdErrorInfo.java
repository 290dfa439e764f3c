package unnamed;

/**
 * 广告源给出的错误：错误码与说明
 */
public class AdErrorInfo {

    private int code;
    private String message;

    public AdErrorInfo() {
    }

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
