/*
 * Runs a live wallpaper drawn by an OpenGL ES 2.0 renderer through a GLSurfaceView that draws into
 * the wallpaper engine's own surface rather than a window. Each time the engine's surface is
 * created, it builds a fresh renderer and view. Touches are handed to the renderer on the GL
 * thread, rendering pauses and resumes with visibility, and the view is torn down when the surface
 * goes away.
 */
package com.dalritro.pipi.wallpaper.magic.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import unnamed.MagicRenderer2

class MagicService : WallpaperService() {

    /**
     * Holds the most recently created engine; each onCreateEngine call replaces it.
     */
    private var engine: MagicEngine? = null

    override fun onCreateEngine(): WallpaperService.Engine {
        engine = MagicEngine()
        return engine!!
    }

    inner class MagicEngine : WallpaperService.Engine() {

        private var surfaceView: MagicSurfaceView? = null

        private var renderer: MagicRenderer2? = null

        // onTouchEvent below only gets the window's touches once the engine asks for them
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderer = MagicRenderer2(applicationContext)

            surfaceView = MagicSurfaceView(applicationContext)

            // GLSurfaceView requires the client version to be set before setRenderer, which starts
            // the GL thread.
            surfaceView!!.setEGLContextClientVersion(2)
            surfaceView!!.setRenderer(renderer)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // Rendering is stopped before the superclass finishes destroying the surface.
            surfaceView?.onDestroy()
            super.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            // 直接判断event的动作类型
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // The coordinates are read now, because the queued lambda runs later on the GL
                // thread. DOWN and MOVE both count as a move, so a tap at (120, 300) reaches the
                // renderer as onTouchMove(120, 300). Because action is compared unmasked,
                // pointer-specific and cancel actions match neither branch and are ignored.
                val x = event.x
                val y = event.y
                surfaceView!!.queueEvent {
                    renderer?.onTouchMove(x, y)
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                surfaceView!!.queueEvent {
                    renderer?.onTouchUp()
                }
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                // onResume and onPause resume and pause the GL thread, so nothing is drawn while
                // the wallpaper is hidden.
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        inner class MagicSurfaceView : GLSurfaceView {

            constructor(context: Context?) : super(context)

            constructor(context: Context?, attr: AttributeSet?) : super(context, attr)

            // Stops the GL thread and releases its EGL context.
            fun onDestroy() {
                super.onDetachedFromWindow()
            }

            // 渲染到壁纸引擎的 Surface 上
            override fun getHolder(): SurfaceHolder {
                return this@MagicEngine.surfaceHolder
            }

        }

    }
}
