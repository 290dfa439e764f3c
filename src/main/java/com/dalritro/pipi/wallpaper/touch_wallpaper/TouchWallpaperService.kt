/*
 * Runs a live wallpaper whose engine draws with TouchWallpaperRenderer through a GLSurfaceView
 * that uses the engine's own surface. Each surface creation builds a new renderer and view.
 * Touches are queued onto the GL thread. Visibility changes resume or pause rendering, and surface
 * destruction shuts the view down.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder

/**
 *  接触式动态壁纸
 *  @ClassName   TouchWallpaperService
 */
class TouchWallpaperService : WallpaperService() {

    /**
     * Holds the most recently created engine.
     */
    private var engine: MagicEngine? = null

    /**
     * 创建壁纸引擎
     */
    override fun onCreateEngine(): Engine {
        engine = MagicEngine()
        return engine!!
    }

    /**
     * 动态壁纸引擎
     */
    inner class MagicEngine : Engine() {

        private var renderer: TouchWallpaperRenderer? = null//渲染器
        private var surfaceView: TouchSurfaceView? = null//Surface承载视图

        // onTouchEvent below only gets the window's touches once the engine asks for them
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        /**
         * 构建Surface
         */
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            //创建当前实例运行所用的渲染器
            renderer = TouchWallpaperRenderer(applicationContext, TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER)
            //创建Surface容器
            surfaceView = TouchSurfaceView(applicationContext)
            //设置兼容版本以及渲染器
            surfaceView!!.setEGLContextClientVersion(2)
            // setEGLContextClientVersion has to be called before setRenderer, because setRenderer
            // starts the GL thread.
            surfaceView!!.setRenderer(renderer)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // Called before super, while the holder is still valid.
            surfaceView?.onDestroy()//停止GL渲染线程
            super.onSurfaceDestroyed(holder)
        }

        /**
         * 生命周期---触屏事件监听
         */
        override fun onTouchEvent(motionEvent: MotionEvent) {
            super.onTouchEvent(motionEvent)
            // Only down, move and up are forwarded; other actions such as cancel are ignored.
            if (motionEvent.action == MotionEvent.ACTION_DOWN
                || motionEvent.action == MotionEvent.ACTION_MOVE
            ) {
                // The input is copied because the system may reuse it once this method returns;
                // the copy is recycled on the GL thread after dispatch.
                val event = MotionEvent.obtain(motionEvent)
                surfaceView!!.queueEvent { dispatchTouch(event); event.recycle() }//拖曳状态触屏事件
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                // Lifting the finger tells the renderer that the touch has ended.
                surfaceView!!.queueEvent { releaseTouch() }//释放状态触屏事件
            }
        }

        /**
         * 生命周期---状态切换
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Pausing while hidden stops the GL thread from drawing frames nobody can see.
            if (visible) {
                surfaceView?.onResume()//可见状态下启动渲染
            } else {
                surfaceView?.onPause()//不可见状态下停止渲染
            }
        }

        /**
         * 触屏事件分发
         */
        private fun dispatchTouch(event: MotionEvent) {
            try {
                renderer?.onTouch(event.x, event.y)//将触控信息传递给渲染器
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 触屏事件停止
         */
        private fun releaseTouch() {
            renderer?.release()//告诉渲染器触屏已停止
        }

        /**
         * 使用壁纸引擎Surface的GLSurfaceView
         */
        inner class TouchSurfaceView : GLSurfaceView {

            constructor(context: Context?) : super(context)

            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            /**
             * Returning the engine's holder makes GLSurfaceView render into the wallpaper surface
             * instead of a window of its own.
             */
            override fun getHolder(): SurfaceHolder {
                return surfaceHolder
            }

            /**
             * The view is never attached to a window, so calling onDetachedFromWindow here is what
             * stops its GL thread; removing the callback keeps the holder from notifying it
             * afterwards.
             */
            fun onDestroy() {
                surfaceHolder.removeCallback(this)
                super.onDetachedFromWindow()
            }

        }

    }


}
