package unnamed;

public class ClickEyeManager {

    public interface ClickEyeCallback {
        default void onError(int errorCode) {
            
        }
        default void onShow() {
            
        }
    }

    public void dismiss() {
        
    }
    private static ClickEyeManager instance;

    public static ClickEyeManager getInstance() {
        return instance;
    }
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void attach(CSJSplashAd arg0, View arg1, View arg2) {
        
    }

    public void showInContainer(View arg0, ViewGroup arg1, ClickEyeCallback arg2) {
        
    }

    public void setReady(boolean arg0) {
        
    }
}
