package com.dalritro.pipi.wallpaper.transparent

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.CameraRenderer
import unnamed.StringDecoder

class TransparentWallpaperService2: WallpaperService() {



    override fun onCreate() {
        super.onCreate()
        Tag.tag(StringDecoder.decode(""))
    }
    override fun onCreateEngine(): Engine {
        Tag.tag(StringDecoder.decode(""))
        engine = CameraEngine()
        return engine!!
    }

    /**
     * 壁纸引擎
     */
    inner class CameraEngine : Engine() {
        // 自定义的GLSurfaceView
        private var cameraView: CameraeEngineView? = null
        private var renderer: CameraRenderer? = null
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            cameraView = CameraeEngineView(applicationContext)
            // 设置 GLSurfaceView 属性
            cameraView!!.setEGLContextClientVersion(2)
            renderer = CameraRenderer(applicationContext, cameraView)
            cameraView!!.setRenderer(renderer)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            renderer?.release()
            cameraView?.onDestroy()
            cameraView = null
            renderer = null
            super.onSurfaceDestroyed(holder)
        }


        inner class CameraeEngineView : GLSurfaceView {
            constructor(context: Context?) : super(context)
            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
            override fun getHolder(): SurfaceHolder {
                // 返回 WallpaperService 的 SurfaceHolder
                return surfaceHolder
            }

            // 结束 GL 线程并移除 SurfaceHolder 回调
            fun onDestroy() {
                super.onDetachedFromWindow()
                holder.removeCallback(this)
            }
        }

        /**
         * 设置壁纸渲染
         * @param visible Boolean
         */
        override fun onVisibilityChanged(visible: Boolean) {
            if (cameraView != null && !isPreview) {
                if (visible) {
                    cameraView?.onResume()
                } else {
                    renderer?.release()
                    cameraView?.onPause()
                }
            }
        }
    }

    private var engine: CameraEngine? = null


}
