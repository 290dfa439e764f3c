// Stand-in for the see-through wallpaper's camera preview renderer: it opens no camera and clears each frame.
package unnamed

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class CameraRenderer(private val context: Context, private val view: GLSurfaceView?) : GLSurfaceView.Renderer {

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // Opaque black, so every cleared frame shows black.
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // The viewport follows the surface size on every change, e.g. after rotation.
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    /** Frees what the preview holds; the stand-in holds nothing. */
    fun release() {}
}
