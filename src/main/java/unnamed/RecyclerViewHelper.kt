package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Keeps the home screen's bottom container (attached by the main screen) out of the way of the lists:
 * it is hidden while a watched list scrolls and on the mine tab, and shown again when the list rests.
 */
object RecyclerViewHelper {
    /**
     * Weak, so the helper does not keep the main screen's view alive.
     */
    private var container: WeakReference<View>? = null
    private var onMineTab = false
    private var scrolling = false

    @JvmStatic
    val instance: RecyclerViewHelper
        get() = this

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state other than idle, dragging or settling, counts as scrolling. One shared
            // flag serves every watched list.
            scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            update()
        }
    }

    /** Watches a list; any other view becomes the container. */
    @JvmStatic
    fun attach(view: View) {
        if (view is RecyclerView) {
            watch(view)
        } else {
            container = WeakReference(view)
            update()
        }
    }

    @JvmStatic
    fun setup(recyclerView: RecyclerView) = watch(recyclerView)

    @JvmStatic
    fun configure(recyclerView: RecyclerView) = watch(recyclerView)

    @JvmStatic
    fun setOnListObserver(recyclerView: RecyclerView) = watch(recyclerView)

    @JvmStatic
    fun onMineTab() {
        onMineTab = true
        update()
    }

    @JvmStatic
    fun onNonMineTab() {
        onMineTab = false
        update()
    }

    /** Lets go of the container, which stays as it is. */
    @JvmStatic
    fun detain() {
        container = null
        scrolling = false
    }

    private fun watch(recyclerView: RecyclerView) {
        // Removing first means a list watched twice does not get the listener twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun update() {
        // With no container, or one already collected, the state is kept and applied once a
        // container is attached.
        val view = container?.get() ?: return
        view.visibility = if (onMineTab || scrolling) View.GONE else View.VISIBLE
    }
}
