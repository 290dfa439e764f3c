package unnamed;

public class LoginRequester {

    public void fetchAuthInfo((object)->[...]ject),(err)->han[...] err) arg0) {
        
    }

    public void handleLogin(String arg0, String arg1) {
        
    }

    public void requestAuthInfo(String,String,(object)->[...]ject),(err)->han[...] err) arg0) {
        
    }

    public int requestPayOrder(String,String,(object)->[...]ject),(error)->h[...]rror) arg0) {
        return 0;
    }
}
