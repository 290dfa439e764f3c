package unnamed;

public class LoginResult {
    /**
     * Starts null until setUserId is called.
     */
    private String userId;

    public void setUserId(String value) {
        this.userId = value;
    }
}
