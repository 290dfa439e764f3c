// Stand-in for the 4D wallpaper renderer: it clears each frame and draws no layers; it asks its view to render once the surface is ready.
package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class Pixel4DRenderer(private val context: Context, private val listener: RenderEvents.Listener?) : GLSurfaceView.Renderer {

    /** The view that shows this renderer: it starts rendering frames when told. */
    interface Callback {
        fun startRendering()
    }

    private var callback: Callback? = null
    private var sensorListener: MySensorEventListener? = null

    /**
     * Volatile, so a pause set from another thread is seen by the GL thread that draws frames.
     */
    @Volatile
    private var paused = false

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setSensorListener(listener: MySensorEventListener?) {
        sensorListener = listener
    }

    fun pause() {
        paused = true
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // A new surface size clears any pause, so frames start again after the surface is
        // recreated or resized.
        paused = false
        callback?.startRendering()
    }

    override fun onDrawFrame(gl: GL10?) {
        // While paused the frame is left uncleared; nothing else is drawn either way.
        if (!paused) GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}
