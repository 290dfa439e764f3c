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
}
