package unnamed;

import android.content.Context;

public class ApiClient {

    public ApiClient(Context arg0) {
    }

    public ApiClient() {
    }

    public void fetchUserInfo((info)->{ [...]; } },(error)->{[...]; } } arg0) {
        
    }

    public void requestAuth(String,String,String,String,(info)->ha[...]info),(error)->{[...]; } } arg0) {
        
    }

    public void requestUserInfo((info)->ha[...]info),(error)->o[...]rror) arg0) {
        
    }

    public void requestUserInfo((info)->ap[...]info) arg0, ErrorListener arg1) {
        
    }
}
