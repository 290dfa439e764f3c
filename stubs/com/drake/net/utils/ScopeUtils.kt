// Stand-in for com.drake.net.utils' scopes (Drake Net): coroutines on the main thread whose errors are logged, not thrown.
package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private object MainDispatcher : CoroutineDispatcher() {
    private val handler = Handler(Looper.getMainLooper())
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

fun scope(
    dispatcher: CoroutineDispatcher = MainDispatcher,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val handler = CoroutineExceptionHandler { _, e -> Log.e("Net", "scope failed", e) }
    return CoroutineScope(SupervisorJob() + dispatcher + handler).launch { block() }
}
