package unnamed

import android.view.ViewGroup

abstract class ViewGroupCallbacks {

    open fun onCreate() {}

    open fun onDestroy() {
    }

    open fun attachToGroup(
        group: ViewGroup? = null,
    ) {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onStart() {
    }

    open fun onMessage(string: String) {
    }

    open fun onStop() {
    }

    open fun onBackgroundChanged(bg: AdError2) {
    }

    open fun onRefresh() {
    }

    open fun onReset() {
    }

}
