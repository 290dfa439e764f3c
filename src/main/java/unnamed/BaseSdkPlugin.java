package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Base of the SDK's plug-ins: keeps the application that the plug-in was set up with.
 */
public abstract class BaseSdkPlugin implements SdkPlugin {

    protected Application application;
    protected Context appContext;

    @Override
    public void init(Application application) {
        setApplication(application);
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return appContext;
    }

    public void setApplication(Application application) {
        this.application = application;
        // Keeps the application context rather than the given object; a null application clears
        // both fields.
        this.appContext = application != null ? application.getApplicationContext() : null;
    }
}
