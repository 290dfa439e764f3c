package unnamed;

/**
 * Both callbacks do nothing unless a subclass overrides them.
 */
public class LoginCallback3 {

    public void onFail(String arg0) {
        
    }

    public void onSuccess(LoginResult arg0) {
        
    }
}
