package unnamed

/** How the 4D wallpaper preview renders: [frameCost] is the time between frames, in milliseconds (60 frames a second). */
object RenderSettings {
    /**
     * Integer division gives 16, not 16.67, so frames come at about 62.5 a second.
     */
    val frameCost: Long = 1000L / 60
}
