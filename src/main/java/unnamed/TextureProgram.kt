package unnamed

import android.content.Context
import android.opengl.GLES20
import com.seltarel.hhxq.R

class TextureProgram(context: Context) : GlProgram(
    context, R.raw.he, R.raw.uv
) {

    private val textureUniformName: String = StringDecoder.decode("")
    val attributeName: String = StringDecoder.decode("")

    private var matrixLocation: Int =
        GLES20.glGetUniformLocation(getProgramId(), getMatrixUniformName())
    private var textureLocation: Int =
        GLES20.glGetUniformLocation(getProgramId(), textureUniformName)
    var positionLocation: Int = GLES20.glGetAttribLocation(getProgramId(), getPositionAttributeName())
        private set
    var attributeLocation: Int = GLES20.glGetAttribLocation(getProgramId(), attributeName)
        private set

    fun bindTexture(textureId: Int) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(textureLocation, 0)
    }
}
