package unnamed;

import java.util.Set;

public class AdStrategy {

    public Object getEntries(String arg0) {
        return null;
    }

    public Set<CachedLoader> getLoaderEntries(String arg0) {
        return null;
    }

    public void createLoader(String arg0, String arg1, int arg2) {
        
    }
}
