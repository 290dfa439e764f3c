package unnamed;

public class SessionStore {
    /**
     * Nothing in this class assigns it, so getSessionId() returns null.
     */
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
