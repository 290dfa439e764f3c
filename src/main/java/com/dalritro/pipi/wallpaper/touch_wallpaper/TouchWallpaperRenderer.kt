package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import unnamed.DownloadCallback
import unnamed.RewardManager
import unnamed.TextureLoader
import unnamed.TextureProgram

/**
 * 触摸壁纸的渲染：铺满显示当前触摸壁纸的背景图，手指按住拖动时背景随手指偏移，抬起后回到原位。
 * 预览时未解锁则不响应触摸。
 */
class TouchWallpaperRenderer(private val context: Context, private val type: Type) : GLSurfaceView.Renderer {

    /** 渲染的位置：详情页预览或桌面壁纸 */
    enum class Type {
        PREVIEW,
        DESKTOP_WALLPAPER
    }

    private var program: TextureProgram? = null
    private var textureId = 0
    private var pendingPath: String? = null
    private var loadedPath: String? = null
    /**
     * Sizes start at 1 and never drop below it, so touchAt never divides by zero.
     */
    private var width = 1
    private var height = 1

    /**
     * A desktop wallpaper is unlocked from the start, while a preview waits for unlock(). Volatile
     * makes a write from another thread visible to the GL thread.
     */
    @Volatile
    private var unlocked = type == Type.DESKTOP_WALLPAPER

    // 按下点和当前偏移，单位为归一化坐标
    private var downX = Float.NaN
    private var downY = Float.NaN
    private var offsetX = 0f
    private var offsetY = 0f

    private val matrix = FloatArray(16)

    /**
     * Vertices are interleaved x, y, u, v, giving a 16-byte stride. v is 0 at the top so the image
     * is upright.
     */
    private val vertices: FloatBuffer = floatBuffer(
        floatArrayOf(
            // x, y, u, v
            -1f, -1f, 0f, 1f,
            1f, -1f, 1f, 1f,
            -1f, 1f, 0f, 0f,
            1f, 1f, 1f, 0f
        )
    )

    init {
        prepareTexture()
    }

    /** 取当前壁纸的背景图，没有缓存时先下载 */
    private fun prepareTexture() {
        val bean = RewardManager.getCurrentBean() ?: return
        val url = bean.bgUrl
        if (url.isEmpty()) return
        // The file is cached per wallpaper id, so one already on disk is reused without
        // downloading.
        val path = WallPaperModuleHelper.getLocalDirPath(context) + "touch_" + bean.id + ".jpg"
        if (File(path).exists()) {
            pendingPath = path
            return
        }
        DownloadHelper.download(url, path, object : DownloadCallback<String> {
            override fun onSuccess(path: String) {
                pendingPath = path
            }

            // If the download fails, no texture is set and only the clear colour is drawn.
            override fun onError() {}
        })
    }

    fun isUnlocked(): Boolean = unlocked

    fun unlock() {
        unlocked = true
    }

    /** 未解锁时显示引导，提示解锁后可触摸 */
    fun attachGuideAnim(container: ViewGroup) {
        container.visibility = View.VISIBLE
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        program = TextureProgram(context)
        // A new surface means a new GL context in which the old texture id is gone. The last
        // loaded file is therefore reloaded on the next frame, unless a newer one is pending.
        textureId = 0
        if (pendingPath == null) pendingPath = loadedPath
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // Zero sizes are clamped to 1 for the touch math, while the viewport still uses the real
        // size.
        this.width = maxOf(1, width)
        this.height = maxOf(1, height)
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // Textures can only be created on the GL thread, so loading is deferred to the next frame.
        pendingPath?.let {
            if (textureId != 0) GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            textureId = TextureLoader.loadTextureFromFile(it)
            loadedPath = it
            pendingPath = null
        }
        val current = program ?: return
        // Only the clear colour is drawn until a non-zero texture id is loaded.
        if (textureId == 0) return
        GLES20.glUseProgram(current.getProgramId())
        Matrix.setIdentityM(matrix, 0)
        // The quad is scaled by 1.1 around its centre and then shifted. Its edges reach 1.1, so an
        // offset of up to 0.1 still covers the screen.
        Matrix.translateM(matrix, 0, offsetX, offsetY, 0f)
        // 放大一点，偏移时边缘不露黑
        Matrix.scaleM(matrix, 0, 1.1f, 1.1f, 1f)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(current.getProgramId(), current.getMatrixUniformName()), 1, false, matrix, 0)
        current.bindTexture(textureId)
        vertices.position(0)
        // The stride is 16 bytes, 4 floats per vertex. Positions start at float 0 and texture
        // coordinates at float 2.
        GLES20.glVertexAttribPointer(current.positionLocation, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(current.positionLocation)
        vertices.position(2)
        GLES20.glVertexAttribPointer(current.attributeLocation, 2, GLES20.GL_FLOAT, false, 16, vertices)
        GLES20.glEnableVertexAttribArray(current.attributeLocation)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /** 手指位置（像素），在 GL 线程调用 */
    fun touchAt(x: Float, y: Float) {
        if (!unlocked) return
        // Pixels map to -1..1, with y flipped so the top is 1.
        val nx = x / width * 2f - 1f
        val ny = 1f - y / height * 2f
        // The first move after a release becomes the press point.
        if (downX.isNaN()) {
            downX = nx
            downY = ny
        }
        // Movement is damped to a tenth and capped at ±0.1. Example: a drag across half the width
        // (1.0 normalised) gives 0.1, and a full-width drag is also capped at 0.1.
        offsetX = ((nx - downX) * 0.1f).coerceIn(-0.1f, 0.1f)
        offsetY = ((ny - downY) * 0.1f).coerceIn(-0.1f, 0.1f)
    }

    fun onTouch(x: Float, y: Float) = touchAt(x, y)

    /** 手指抬起，背景回到原位 */
    fun onTouchUp() {
        downX = Float.NaN
        downY = Float.NaN
        offsetX = 0f
        offsetY = 0f
    }

    fun release() = onTouchUp()

    /** 释放纹理 */
    fun destroy() {
        // This must run on the GL thread with the context current for glDeleteTextures to take
        // effect.
        onTouchUp()
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            textureId = 0
        }
    }

    private fun floatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
