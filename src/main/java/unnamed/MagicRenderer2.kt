// Stand-in for the magic wallpaper's effect renderer: clears each frame and follows the finger; it draws no effect.
package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class MagicRenderer2(private val context: Context) : GLSurfaceView.Renderer {

    /** Where the finger is, or NaN while it is up. */
    var touchX = Float.NaN
        /**
         * Only the touch handlers change the position; readers test for NaN.
         */
        private set
    var touchY = Float.NaN
        private set

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        // Clears to the opaque black set in onSurfaceCreated; nothing else is drawn.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    fun onTouchMove(x: Float, y: Float) {
        touchX = x
        touchY = y
    }

    fun onTouchUp() {
        touchX = Float.NaN
        touchY = Float.NaN
    }
}
