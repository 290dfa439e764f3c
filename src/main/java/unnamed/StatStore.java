package unnamed;

import java.util.List;

public class StatStore {

    /**
     * The given dao is not stored, so both constructors give the same object.
     */
    public StatStore(StatDao2 arg0) {
    }

    public StatStore() {
    }

    public void uploadStats(List arg0) {
        
    }
}
