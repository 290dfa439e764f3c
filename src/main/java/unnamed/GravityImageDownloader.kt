package unnamed

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.util.ArrayList

class GravityImageDownloader (private val callback:DownloadResultCallback):
    DownloadListener2() {
    private var pendingCount = 0
    private var baseDir: String
    private var gravityBean:GravityBean? = null
    private val tasks =  ArrayList<DownloadTask3>()
    init {
        baseDir = WallPaperModuleHelper.pictureCachePath
    }

    private fun addTaskIfMissing(list: java.util.ArrayList<DownloadTask3>, path: String, url:String, id:Int) {
        if (!java.io.File(path).exists()) {
            pendingCount++;
            list.add(DownloadManager2.getInstance().create(url).setTag(id).setPath(path))
        }
    }

    private fun collectImageTasks(bean: GravityBean) {
        bean.imageGroup?.also { sub ->
            for (s in sub) {
                val fileName = baseDir + s.index + ST.decode("")
                addTaskIfMissing(tasks, fileName, s.imgUrl!!, bean.id)
                if (!TextUtils.isEmpty(s.maskUrl)) {
                    val fileNameG = baseDir + s.index + ST.decode("")
                    addTaskIfMissing(tasks, fileNameG, s.maskUrl!!, bean.id)
                }
            }
        }
    }

    override fun onWait(task: DownloadTask3?) {
    }

    override fun onStart(task: DownloadTask3?, percent: Int, size: Int) {
    }

    override fun onPause(task: DownloadTask3?, percent: Int, size: Int) {
    }

    override fun onError(task: DownloadTask3?, e: Throwable?) {
        callback.onDownloadFailed(gravityBean!!.id)
    }

    override fun onProgress(task: DownloadTask3?, percent: Int, size: Int) {
    }

    override fun onFileDone(task: DownloadTask3?) {
        pendingCount--
        if (pendingCount == 0) {
            callback.onDownloadSuccess(gravityBean!!.id)
        }
    }

    fun startDownload(bean: GravityBean?) {
        if (bean == null) {
            callback.onDownloadFailed(-1)
            return
        }
        gravityBean = bean
        val queue = DownloadQueue(this)
        baseDir = baseDir + gravityBean!!.id + "_"
        collectImageTasks(gravityBean!!)
        if (pendingCount <= 0) {
            //说明不需要下载任何网络资源
            callback.onDownloadSuccess(gravityBean!!.id)
            return
        }
        queue.disableProgressCallback()
        queue.setAutoRetryTimes(1)
        queue.downloadTogether(tasks)
        queue.start()
    }
}
