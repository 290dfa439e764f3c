package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The view half of a page: attached to its activity, told its life cycle, given its presenter. */
interface BaseView {
    fun attach(activity: AppCompatActivity)

    fun onStart()

    fun onResume()

    fun onStop()

    fun onDestroy()

    /**
     * Hands this view the presenter that drives it.
     */
    fun setPresenter(io: BasePresenter)
}
