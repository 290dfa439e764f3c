package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the account's login state between runs: whether the user was logged out, and the queue set for it.
 */
public final class LoginManager {

    private static final String STORE = "login_state";
    private static final String KEY_LOGGED_OUT = "logged_out";
    private static final String KEY_QUEUE_ENABLED = "queue_enabled";
    private static final String KEY_QUEUE_TIMEOUT = "queue_timeout";

    private static volatile LoginManager instance;

    private final SharedPreferences store;

    private LoginManager(Application application) {
        // Private mode: only this app reads the login_state store.
        store = application.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's application is ever
     * used.
     */
    public static LoginManager getInstance(Application application) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(application);
                }
            }
        }
        return instance;
    }

    public void saveLoginState(boolean loggedOut, boolean queueEnabled, long queueTimeoutMillis) {
        // apply writes in the background, all three values in one edit; no failure is reported.
        store.edit()
                .putBoolean(KEY_LOGGED_OUT, loggedOut)
                .putBoolean(KEY_QUEUE_ENABLED, queueEnabled)
                .putLong(KEY_QUEUE_TIMEOUT, queueTimeoutMillis)
                .apply();
    }
}
