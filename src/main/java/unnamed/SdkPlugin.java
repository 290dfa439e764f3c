package unnamed;

import android.app.Application;

/**
 * A part of the SDK that is set up with the application (the account and pay plug-ins, the SDK's own info).
 */
public interface SdkPlugin {
    /**
     * Takes the Application, not an activity context.
     */
    void init(Application application);
}
