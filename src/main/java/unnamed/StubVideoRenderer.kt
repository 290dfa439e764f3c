package unnamed

import android.content.Context
import android.view.Surface
import android.view.SurfaceHolder

class StubVideoRenderer(
    context: Context?
) : BaseVideoRenderer() {

    init {
        throw IllegalStateException(StringDecoder.decode(""))
    }

    override fun disposeResources() {}

    override fun reset() {}

    override fun getDuration(): Long = 0

    override fun stopPlayback() {}

    override fun invalidate() {}

    override fun isReady(): Boolean = isFallbackReady()

    override fun isVideoAvailable(): Boolean = false

    override fun release() {}

    override fun setScaleRange(minScale: Float, maxScale: Float) {}

    override fun setDisplay(holder: SurfaceHolder?) {}

    override fun setSurface(surface: Surface?) {}

    override fun clearSurface() {}
}
