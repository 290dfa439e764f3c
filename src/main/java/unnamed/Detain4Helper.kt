package unnamed

import android.app.Activity
import android.content.Context
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.dialog.Detain4GetFreeChanceDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene

/**
 * Keeps a user on a VIP page who backs out: the first back press of a page whose item has a free
 * chance shows the free-chance popup instead of leaving. Unlocking by the popup counts as paid, closing
 * it as leaving. A user who has started paying ([recordClick], [show]) is let go at once.
 */
class Detain4Helper(private val context: Context) {
    private var shown = false
    private var payStarted = false

    /** The user tapped the pay button. */
    fun recordClick() {
        payStarted = true
    }

    /**
     * This only marks that paying has started. It shows nothing.
     */
    fun show() = recordClick()

    /** Starts over, as a page that the user has not tried to leave or pay yet. */
    fun clearState() {
        shown = false
        payStarted = false
    }

    fun handleBack(eventHelper: EventHelper?, callback: (Detain4ClickBackScene) -> kotlin.Unit) {
        val activity = context as? Activity
        // The popup is offered at most once until clearState. Without an Activity or an item bean,
        // the back press simply closes.
        if (shown || payStarted || activity == null || eventHelper?.bean == null) {
            callback(Detain4ClickBackScene.CLOSE)
            return
        }
        // Set before the popup shows, so a further back press while it is open goes straight to
        // closing.
        shown = true
        val popup = Detain4GetFreeChanceDialog(activity, eventHelper, object : VipCallback {
            override fun onUnlock() = callback(Detain4ClickBackScene.PAY_SUCCESSFUL)

            override fun onClose() = callback(Detain4ClickBackScene.CLOSE)
        })
        DialogFactory.DialogBuilder(activity).asCustom(popup).show()
    }
}
