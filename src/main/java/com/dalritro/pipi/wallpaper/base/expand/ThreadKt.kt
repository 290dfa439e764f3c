/*
 * Three lazily created dispatch targets: a cached pool for general background work, a three-thread
 * pool for downloads, and the main-thread Handler. Each helper only forwards its lambda.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 缓存线程池
 */
private val cachedExecutors: ExecutorService by lazy {
    Executors.newCachedThreadPool()
}

/**
 * 将[function]任务放到缓存线程池中，等待执行
 */
fun executeCached(function: () -> Unit) {
    cachedExecutors.execute {
        function()
    }
}

/**
 * 下载线程池
 */
private val downloadExecutors: ThreadPoolExecutor by lazy {
    // Core and maximum sizes are both 3 and the queue is unbounded, so at most three downloads run
    // at once and the rest wait in order.
    ThreadPoolExecutor(
        3,
        3,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>()
    )
}

/**
 * 将[function]任务放到下载线程池中，等待执行
 */
fun executeDownload(function: () -> Unit) {
    downloadExecutors.execute {
        function()
    }
}

/**
 * 将主线程Handler缓存
 */
private val mainExecutors: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * 将[function]任务放到主线程中执行
 */
fun postToMain(function: () -> Unit) {
    // Always posts, so even a call made on the main thread runs later, after the current message.
    mainExecutors.post {
        function()
    }
}
