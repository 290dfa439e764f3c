package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_LINEAR_MIPMAP_LINEAR
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.GL_TEXTURE_MAG_FILTER
import android.opengl.GLES20.GL_TEXTURE_MIN_FILTER
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glDeleteTextures
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glGenerateMipmap
import android.opengl.GLES20.glTexParameteri
import android.opengl.GLUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag

object TextureLoader {

    private val logTag = StringDecoder.decode("")

    fun loadTextureFromResource(context: Context, resourceId: Int): Int {
        val textureHandle = IntArray(1)
        glGenTextures(1, textureHandle, 0)

        if (textureHandle[0] == 0) {
            if (AppHolder.isDebugMode()) Tag.loggerE(StringDecoder.decode(""), logTag)
            return 0
        }

        val options = BitmapFactory.Options().apply {
            inScaled = false
        }

        // 使用系统API获取Bitmap
        val bitmap: Bitmap = BitmapFactory.decodeResource(
            context.resources, resourceId, options
        ) ?: run {
            if (AppHolder.isDebugMode()) Tag.loggerE(StringDecoder.decode("") + resourceId, logTag)
            glDeleteTextures(1, textureHandle, 0)
            return 0
        }

        // 绑定纹理并设置参数
        glBindTexture(GL_TEXTURE_2D, textureHandle[0])
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)

        // 传输Bitmap到OpenGL
        GLUtils.texImage2D(
            GL_TEXTURE_2D,
            0,
            bitmap,
            0
        )

        // 生成Mipmap
        glGenerateMipmap(GL_TEXTURE_2D)

        bitmap.recycle()

        glBindTexture(GL_TEXTURE_2D, 0)

        return textureHandle[0]
    }

    fun loadTextureFromFile(filePath: String): Int {
        val textureHandle = IntArray(1)
        glGenTextures(1, textureHandle, 0)

        if (textureHandle[0] == 0) {
            if (AppHolder.isDebugMode()) Tag.loggerE(StringDecoder.decode(""), logTag)
            return 0
        }

        val options = BitmapFactory.Options().apply {
            inScaled = false
        }

        // 使用系统API获取Bitmap
        val bitmap: Bitmap = BitmapFactory.decodeFile(
            filePath, options
        ) ?: run {
            if (AppHolder.isDebugMode()) Tag.loggerE(StringDecoder.decode("") + filePath, logTag)
            glDeleteTextures(1, textureHandle, 0)
            return 0
        }

        // 绑定纹理并设置参数
        glBindTexture(GL_TEXTURE_2D, textureHandle[0])
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)

        // 传输Bitmap到OpenGL
        GLUtils.texImage2D(
            GL_TEXTURE_2D,
            0,
            bitmap,
            0
        )

        // 生成Mipmap
        glGenerateMipmap(GL_TEXTURE_2D)

        bitmap.recycle()

        glBindTexture(GL_TEXTURE_2D, 0)

        return textureHandle[0]
    }
}
