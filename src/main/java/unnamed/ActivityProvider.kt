package unnamed

import android.app.Activity
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/** The page a screen was opened from: put into the screen's intent, read back from its activity. */
object ActivityProvider {
    /**
     * Key under which the tag travels in the intent extras.
     */
    private const val EXTRA_PAGE_TAG = "unnamed.extra.PAGE_TAG"

    @JvmStatic
    fun putPageTag(intent: Intent, tag: PageTag?) {
        // A null tag leaves the intent untouched, so a later read gives UNKNOWN.
        if (tag != null) intent.putExtra(EXTRA_PAGE_TAG, tag)
    }

    /** The page tag in [activity]'s intent; [PageTag.UNKNOWN] when there is none. */
    @JvmStatic
    fun getPageTag(activity: Activity?): PageTag =
        activity?.intent?.getSerializableExtra(EXTRA_PAGE_TAG) as? PageTag ?: PageTag.UNKNOWN

    /**
     * resolve, provide and providePageTag all do the same lookup, so each gives UNKNOWN for a null
     * activity or a missing or non-PageTag extra.
     */
    @JvmStatic
    fun resolve(activity: Activity?): PageTag = getPageTag(activity)

    @JvmStatic
    fun provide(activity: Activity?): PageTag = getPageTag(activity)

    @JvmStatic
    fun providePageTag(activity: Activity?): PageTag = getPageTag(activity)
}

/** The same helper under the name that the multi-class page uses. */
typealias PageTagHelper = ActivityProvider

/** Puts the page tag into an intent, as [ActivityProvider.putPageTag]. */
object PageTagIntentHelper {
    /**
     * A null tag adds nothing, as in putPageTag.
     */
    @JvmStatic
    fun attachTag(intent: Intent, tag: PageTag?) = ActivityProvider.putPageTag(intent, tag)
}
