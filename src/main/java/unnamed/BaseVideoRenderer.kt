package unnamed

import android.view.Surface
import android.view.SurfaceHolder

/** The base of the video renderers: playback on a surface, with a fallback when no decoder is available. */
abstract class BaseVideoRenderer {

    /** Whether a fallback renderer stands ready; none does here. */
    protected open fun isFallbackReady(): Boolean = false

    abstract fun disposeResources()
    abstract fun reset()
    abstract fun getDuration(): Long
    abstract fun stopPlayback()
    abstract fun invalidate()
    abstract fun isReady(): Boolean
    abstract fun isVideoAvailable(): Boolean
    abstract fun release()
    abstract fun setScaleRange(minScale: Float, maxScale: Float)
    /**
     * A surface arrives either through a holder or directly; both setters take null.
     */
    abstract fun setDisplay(holder: SurfaceHolder?)
    abstract fun setSurface(surface: Surface?)
    abstract fun clearSurface()
}
