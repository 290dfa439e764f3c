/*
 * Wraps one download task for a URL and republishes its lifecycle as three LiveData streams for
 * success, failure and progress. The init block configures the task and attaches a listener that
 * updates a single Progress object and posts it, along with a result or an error when the download
 * finishes or fails. Callers chain the observe methods, then call startDownload. The progress
 * property reads live figures on demand and falls back to the persisted FileDownloader model when
 * the manager has no total.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkError
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import unnamed.DownloadCall
import unnamed.DownloadDatabase
import unnamed.DownloadListener2
import unnamed.DownloadManager2
import unnamed.DownloadResult
import unnamed.DownloadSegment
import unnamed.DownloadTask3
import unnamed.FileDownloaderHolder
import unnamed.StringDecoder
import unnamed.StringFormatHelper

/**
 * 基于 FileDownloader 的 [DownloadCall] 实现，
 * 通过 LiveData 分发下载结果、失败和进度
 */
class DownloadCallImpl(url: String) : DownloadCall<DownloadResult?> {
    /** 下载任务 */
    private val task: DownloadTask3 = DownloadManager2.getInstance().createTask(url)

    /** 下载成功结果 */
    private val successLiveData: MutableLiveData<DownloadResult?> by lazy {MutableLiveData()}

    /** 下载失败 */
    private val failureLiveData: MutableLiveData<NetworkError?> by lazy {MutableLiveData()}

    /** 下载进度 */
    private val progressLiveData: MutableLiveData<Progress?> by lazy {MutableLiveData()}

    /** 暂停下载任务 */
    override fun cancel() {
        // Pausing leaves the task in place, so startDownload can start it again later, because it
        // only checks that the task is not running.
        task.pause()
    }

    /** 永久观察下载进度 */
    override fun observeProgressForever(observer: NetworkObserver<Progress?>): DownloadCall<DownloadResult?> {
        // Returning this lets several observe calls be chained on one instance before
        // startDownload.
        progressLiveData.observeForever(observer)
        return this
    }

    /** 按生命周期观察下载进度 */
    override fun observeProgress(owner: LifecycleOwner, observer: NetworkObserver<Progress?>): DownloadCall<DownloadResult?> {
        progressLiveData.observe(owner, observer)
        return this
    }

    /** 永久观察下载成功 */
    override fun observeSuccessForever(observer: Observer<DownloadResult?>): DownloadCall<DownloadResult?> {
        successLiveData.observeForever(observer)
        return this
    }

    /** 按生命周期观察下载成功 */
    override fun observeSuccess(owner: LifecycleOwner, observer: Observer<DownloadResult?>): DownloadCall<DownloadResult?> {
        successLiveData.observe(owner, observer)
        return this
    }

    /** 永久观察下载失败 */
    override fun observeFailureForever(observer: Observer<NetworkError?>): DownloadCall<DownloadResult?> {
        failureLiveData.observeForever(observer)
        return this
    }

    /** 按生命周期观察下载失败 */
    override fun observeFailure(owner: LifecycleOwner, observer: Observer<NetworkError?>): DownloadCall<DownloadResult?> {
        failureLiveData.observe(owner, observer)
        return this
    }

    /**开始下载 */
    fun startDownload() {
        // A call while the task is already running does nothing, so repeated calls never start it
        // twice.
        if (!task.isRunning) {
            task.start()
        }
    }

    /**是否正在下载 */
    val isDownloading: Boolean
        get() = task.isRunning

    /**完成度 */
    val progress: Double
        get() {
            val id = task.id
            // Both figures are looked up by task id. A zero total means the manager has no size
            // for this task, so the database fallback below runs instead.
            var soFar = DownloadManager2.getInstance().getSoFar(id)
            var total = DownloadManager2.getInstance().getTotal(id)
            if (total != 0L) {
                // Multiplying by 1.0 forces floating-point division: 300 of 1200 bytes gives 0.25,
                // not 0.
                return soFar * 1.0 / total
            }
            // 下载器中没有总大小时，从数据库记录计算
            val database: DownloadDatabase = FileDownloaderHolder.getInstance().database
            val model: FileDownloadModel? = database.getModel(id)
            // The result stays 0.0 when the model is missing, when its total is zero, or when the
            // saved segment count differs from connectionCount.
            var result = 0.0
            if (model != null && model.total != 0L) {
                val connectionCount = model.connectionCount
                if (connectionCount <= 1) {
                    soFar = model.soFar
                    result = soFar.toDouble()
                } else {
                    // With several connections, the model's own soFar is not used and the
                    // per-segment records are summed instead. For example, segments of 100, 120
                    // and 80 against a total of 1200 give 300/1200 = 0.25.
                    val segments = database.getSegments(id)
                    if (segments != null && segments.size == connectionCount) {
                        soFar = DownloadSegment.sumDownloaded(segments)
                        result = soFar.toDouble()
                    }
                }
                total = model.total
                // This division also runs when the segment check failed, giving 0.0 / total = 0.0.
                result /= total
            }
            return result
        }

    companion object {
        /**
         * decodeText is what turns the constructor URL into the task's save path in init.
         */
        fun decodeText(text: String): String = StringFormatHelper.decode(text)

        fun encodeText(text: String): String = StringFormatHelper.encode(text)
    }

    /**
     * Kotlin runs initializers in declaration order, so task is already created when this block
     * runs.
     */
    init {
        task.addHeader(StringDecoder.decode("bFJWUkFAGXRfVF5JWFtQ"), StringDecoder.decode("RFVQWUVdQEg="))
                .setConnectTimeout(800)
                .setReadTimeout(1000)
                .setProgressInterval(100)
                .setPath(decodeText(url))
                .setForceRedownload(true)
                .setListener(object : DownloadListener2() {
                    /** 当前下载进度 */
                    private val progress = Progress()
                    // Every callback mutates and reposts the same Progress instance. postValue
                    // delivers on the main thread, and if several posts arrive before it runs,
                    // only the last one reaches observers.
                    override fun onPending(task: DownloadTask3, soFar: Long, total: Long) {
                        progress.apply { state = 0 }
                        progressLiveData.postValue(progress)
                    }

                    override fun onConnected(task: DownloadTask3) {
                        progress.state = 1
                        progressLiveData.postValue(progress)
                    }

                    override fun onProgress(task: DownloadTask3, soFar: Long, total: Long) {
                        // Only onProgress writes soFar and total. The other callbacks change state
                        // alone and keep the last figures.
                        progress.state = 3
                        progress.soFar = soFar
                        progress.total = total
                        progressLiveData.postValue(progress)
                    }

                    override fun onStarted(task: DownloadTask3) {
                        progress.state = 0
                        progressLiveData.postValue(progress)
                    }

                    override fun onPaused(task: DownloadTask3, soFar: Long, total: Long) {
                        progress.state = 2
                        progressLiveData.postValue(progress)
                    }

                    override fun onComplete(task: DownloadTask3) {
                        val targetPath = task.targetFilePath
                        // The result is posted before progress state 5, just as onError posts the
                        // failure before state 4.
                        successLiveData.postValue(DownloadResult(targetPath))
                        progress.state = 5
                        progressLiveData.postValue(progress)
                    }

                    override fun onError(task: DownloadTask3, e: Throwable) {
                        failureLiveData.postValue(NetworkError(e))
                        progress.state = 4
                        progressLiveData.postValue(progress)
                    }
                })
    }
}
