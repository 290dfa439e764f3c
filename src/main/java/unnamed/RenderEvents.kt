package unnamed

/** Events of the 4D wallpaper renderer; a [Listener] is handed to the renderer to hear them. */
class RenderEvents {
    /**
     * Declares no methods, so any object can be handed over as a listener.
     */
    interface Listener
}
