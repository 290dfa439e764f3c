package unnamed

import android.app.Application

/** Stand-in for the push SDK's registration: keeps the application, registers with no push service. */
object PushRegistrationHandler {

    var application: Application? = null
        private set

    @JvmStatic
    fun initPush(application: Application) {
        // Only keeps the application; a second call replaces it.
        this.application = application
    }
}
