package unnamed;

public class AdError2 {

    public AdError2(int arg0, String arg1) {
    }

    public AdError2() {
    }
    private int code;

    public int getCode() {
        return code;
    }
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
    private String message;

    public String getMessage() {
        return message;
    }

    public void setCode(int value) {
        this.code = value;
    }
}
