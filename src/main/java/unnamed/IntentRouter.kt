package unnamed

import android.content.Intent

/** Tells how a page was opened. */
object IntentRouter {

    /**
     * Whether the page was opened from outside the app's own pages: by a link (the intent carries
     * data) or in a new task (from a notification, widget or service), so that nothing of the app
     * lies under it to go back to.
     */
    @JvmStatic
    fun isFromOutside(intent: Intent?): Boolean {
        // A null intent counts as opened from inside the app, so it returns false.
        intent ?: return false
        // Either sign alone is enough: a link, or the new-task flag.
        return intent.data != null || intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0
    }
}
