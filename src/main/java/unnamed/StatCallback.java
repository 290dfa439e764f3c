package unnamed;

public class StatCallback {

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onStateChanged(int arg0) {
        
    }
}
