package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Base of the SDK's plug-ins: keeps the application context that the plug-in was set up with.
 */
public abstract class BaseSdkPlugin implements SdkPlugin {

    protected Context appContext;

    @Override
    public void init(Application application) {
        appContext = application.getApplicationContext();
    }
}
