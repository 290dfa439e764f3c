package unnamed

import android.content.Context
import android.opengl.GLES20

/** A GL program linked from a vertex and a fragment shader kept in raw resources. */
abstract class GlProgram(context: Context, vertexShaderRes: Int, fragmentShaderRes: Int) {

    /**
     * Shaders are read, compiled and linked when the object is built, so it must be built on a
     * thread with a current GL context.
     */
    private val programId: Int = link(
        compile(GLES20.GL_VERTEX_SHADER, readRaw(context, vertexShaderRes)),
        compile(GLES20.GL_FRAGMENT_SHADER, readRaw(context, fragmentShaderRes))
    )

    fun getProgramId(): Int = programId

    /** The name of the transform matrix uniform in the vertex shader. */
    open fun getMatrixUniformName(): String = "uMVPMatrix"

    /** The name of the vertex position attribute in the vertex shader. */
    open fun getPositionAttributeName(): String = "aPosition"

    fun use() {
        GLES20.glUseProgram(programId)
    }

    fun release() {
        // The program id must not be used after this; use() would then bind a deleted program.
        GLES20.glDeleteProgram(programId)
    }

    private companion object {
        fun readRaw(context: Context, resId: Int): String =
            context.resources.openRawResource(resId).bufferedReader().use { it.readText() }

        fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }

        fun link(vertexShader: Int, fragmentShader: Int): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            return program
        }
    }
}
