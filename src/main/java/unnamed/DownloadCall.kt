package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalritro.pipi.wallpaper.base.net.okhttp.download.Progress
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkError
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver

/**
 * 一次下载：可取消，可观察进度、成功与失败
 */
interface DownloadCall<T> {

    fun cancel()

    /**
     * Each observe method returns the same call so observers can be chained; owner variants take a
     * LifecycleOwner, Forever variants take none.
     */
    fun observeProgressForever(observer: NetworkObserver<Progress?>): DownloadCall<T>

    fun observeProgress(owner: LifecycleOwner, observer: NetworkObserver<Progress?>): DownloadCall<T>

    fun observeSuccessForever(observer: Observer<T>): DownloadCall<T>

    fun observeSuccess(owner: LifecycleOwner, observer: Observer<T>): DownloadCall<T>

    fun observeFailureForever(observer: Observer<NetworkError?>): DownloadCall<T>

    fun observeFailure(owner: LifecycleOwner, observer: Observer<NetworkError?>): DownloadCall<T>
}
