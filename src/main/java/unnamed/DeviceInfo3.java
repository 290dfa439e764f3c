package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Volley request queue that the app's requests share.
 */
public final class DeviceInfo3 {

    private static RequestQueue queue;

    private DeviceInfo3() {
    }

    /**
     * Synchronized so that concurrent first calls create only one queue. The application context
     * keeps the queue from holding an Activity.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * Returns the shared queue. It does not create a new one.
     */
    public static RequestQueue createQueue(Context context) {
        return getRequestQueue(context);
    }
}
