package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** In a debuggable build, shows an item's data in its list cell; otherwise hides the debug area. */
object DebugInfoBinder {
    @JvmStatic
    fun bind(root: LinearLayout?, item: GravityBean?) {
        if (root == null) return
        // GONE rather than INVISIBLE, so the area takes no space outside debug builds.
        if (!AppHolder.isDebugMode() || item == null) {
            root.visibility = View.GONE
            return
        }
        root.visibility = View.VISIBLE
        // Clearing first keeps a recycled cell from piling up one text view per bind.
        root.removeAllViews()
        root.addView(TextView(root.context).apply { text = item.toString() })
    }
}
