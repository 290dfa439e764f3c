package unnamed;

import android.content.Context;

/**
 * A named local key-value store, as the session keeps its state in it (see {@link HttpClient}).
 */
public class PreferenceStore extends HttpClient {

    /**
     * Adds nothing to HttpClient; both arguments go straight to it.
     */
    public PreferenceStore(Context context, String name) {
        super(context, name);
    }
}
