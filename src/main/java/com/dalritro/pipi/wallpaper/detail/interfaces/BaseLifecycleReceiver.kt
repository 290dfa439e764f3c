/*
 * Turns host lifecycle events into plain overridable methods. bindLifecycle registers an anonymous
 * observer whose annotated handlers each call the matching method on this receiver.
 */
package com.dalritro.pipi.wallpaper.detail.interfaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * 文件名:    BaseLifecycleReceiver
 *
 * 描述:     监听生命周期事件的接口
 *
 */
interface BaseLifecycleReceiver {
    /**
     * These defaults do nothing, so an implementer overrides only the events it needs.
     */
    fun onCreate() {}
    fun onResume() {}
    fun onPause() {}
    fun onStart() {}
    fun onStop() {}
    fun onDestroy() {}

    /**
     * 绑定LifecycleOwner
     */
    fun bindLifecycle(owner: LifecycleOwner) {
        // The observer is never removed here, so binding twice delivers every event twice. An
        // owner already past CREATED replays the earlier events on registration.
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreateEvent() {
                onCreate()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResumeEvent() {
                onResume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPauseEvent() {
                onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStartEvent() {
                onStart()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStopEvent() {
                onStop()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyEvent() {
                onDestroy()
            }
        })
    }
}
