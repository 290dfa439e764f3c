/*
 * Runs a live wallpaper whose frames are drawn by an OpenGL ES 2 renderer. Each engine creates a
 * renderer and a GLSurfaceView subclass when its surface is created. It resumes or pauses
 * rendering as visibility changes, and tears the view down when the surface is destroyed. The view
 * reports the engine's surfaceHolder as its own holder, so GL output goes to the wallpaper
 * surface.
 */
package com.dalritro.pipi.wallpaper.landing.core.view

import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.SurfaceHolder

import unnamed.LandingRenderer

open class LandingService : WallpaperService() {

    /**
     * Holds only the most recent engine; each call replaces it.
     */
    private var engine: LandingEngine? = null

    override fun onCreateEngine(): Engine {
        engine = LandingEngine()
        return engine!!
    }

    inner class LandingEngine : Engine() {
        private var renderer: LandingRenderer? = null
        private var surfaceView: LandingSurfaceView? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderer = LandingRenderer(applicationContext)
            surfaceView = LandingSurfaceView(applicationContext).apply {
                // GLSurfaceView requires the client version to be set before setRenderer.
                setEGLContextClientVersion(2)
                setRenderer(renderer)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            surfaceView?.onDestroy()
            // Clearing the reference makes later visibility changes do nothing until a new surface
            // is created.
            surfaceView = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Before the surface exists or after it is destroyed, surfaceView is null and the call
            // is skipped.
            if (visible) surfaceView?.onResume()
            else surfaceView?.onPause()
        }

        // Draws into the wallpaper engine's surface instead of its own
        inner class LandingSurfaceView : GLSurfaceView {
            constructor(context: Context?) : super(context)

            constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

            // Stops the render thread and unhooks this view from the engine's holder
            internal fun onDestroy() {
                // GLSurfaceView stops its GL thread in onDetachedFromWindow. It is called directly
                // because this view is never attached to a window.
                super.onDetachedFromWindow()
                // GLSurfaceView adds itself as a callback to getHolder() when constructed, which
                // here is the engine's holder, so it must be removed from that holder.
                holder.removeCallback(this)
            }

            override fun getHolder(): SurfaceHolder {
                // surfaceHolder is the enclosing Engine's holder, so this works even while the
                // constructor is still running.
                return surfaceHolder
            }
        }
    }
}
