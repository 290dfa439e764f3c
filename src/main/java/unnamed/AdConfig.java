package unnamed;

public class AdConfig {

    public void notifyError(AdError2 arg0) {
        
    }

    public void onAdLoaded() {
        
    }
    private boolean activated;

    public void setActivated(boolean value) {
        this.activated = value;
    }
}
