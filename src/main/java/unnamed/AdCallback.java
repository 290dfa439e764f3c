package unnamed;

public interface AdCallback {

    default void onAdFailed(String errorMsg) {
        
    }

    default void onAdLoaded() {
        
    }
}
