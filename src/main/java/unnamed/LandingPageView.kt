package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

/** Hears which landing wallpaper the page now shows. */
interface LandingPageView : BaseCallback {
    /**
     * Called with the wallpaper now shown, each time it changes.
     */
    fun onLandingBeanChanged(it: LandingBean)
}
