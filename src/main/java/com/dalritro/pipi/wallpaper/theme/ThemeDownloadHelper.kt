package com.dalritro.pipi.wallpaper.theme

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import unnamed.Callback2
import unnamed.DownloadItem
import unnamed.DownloadListener2
import unnamed.DownloadManager2
import unnamed.DownloadQueue
import unnamed.DownloadTask3
import unnamed.StringDecoder

class ThemeDownloadHelper(var downloadItems: ArrayList<DownloadItem>, var callback: Callback2<Int>) {
    var count: Int = 0
    private fun executeInsertImg() {
        var imageCount = 0
        val interCallBack = object: Callback2<Int> {
            override fun call(responseCode: Int) {
                imageCount++
                Tag.logInfo(StringDecoder.decode("") + imageCount + StringDecoder.decode("") + downloadItems.size)
                if (imageCount >= downloadItems.size) {
                    postToMain {

                        AppManager.mainTabBean()
                        callback.call(200)

                    }
                }
            }
        }

        downloadItems.forEach {
            val inputStream = FileInputStream(it.path)
            copyAsync(inputStream, it.name, interCallBack)
        }
    }


    private fun copyAsync(inputStream: InputStream?, name: String, imageCallback: Callback2<Int>) {
        var context = MainApplication.getCurrentApp()?.applicationContext
        ThreadUtils.getIoPool().submit {
            val responseCode = 500
            if (context == null || inputStream == null || TextUtils.isEmpty(name)) {
                imageCallback.call(responseCode)
                return@submit
            }

            val mediaUri = createMediaUri(name)

            if (null == mediaUri) {
                imageCallback.call(responseCode)
            } else {
                try {
                    val outputStream =
                        (context as Context).contentResolver.openOutputStream(
                            mediaUri
                        )

                    var bufferSize = 0
                    val buff = ByteArray(1024)
                    do {
                        bufferSize = inputStream.read(buff)
                        if (bufferSize != -1) {
                            outputStream!!.write(buff, 0, bufferSize)
                            outputStream.flush()
                        }
                    } while (bufferSize != -1)

                    inputStream.close()
                    outputStream!!.close()

                    imageCallback.call(200)
                } catch (e: Exception) {
                    imageCallback.call(responseCode)
                }
            }
        }
    }

    private fun createMediaUri(name: String): Uri? {
        val currentApp = MainApplication.getCurrentApp()
        val context = currentApp?.applicationContext
        val values = ContentValues()
        values.put(StringDecoder.decode(""), name)
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(StringDecoder.decode(""), Environment.DIRECTORY_PICTURES)
        } else {
            var directory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + name
            values.put(StringDecoder.decode(""), directory)
        }
        return context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    private fun createDownloadListener(): DownloadListener2 {
        return object : DownloadListener2() {
            override fun onProgress(bar: DownloadTask3?, p: Int, totalSize: Int) {}
            override fun onSuccess(bar: DownloadTask3?) {
                Tag.logInfo(StringDecoder.decode("") + bar?.url)
                count--
                if (count==0){
                    Tag.logInfo(StringDecoder.decode(""))
                    //添加图片
                    executeInsertImg()
                }
            }

            override fun onRetry(bar: DownloadTask3?, code: Int, reason: Int) {}
            override fun onChunk(bar: DownloadTask3?, index: Int, bytes: Int) {}

            override fun onCancel(bar: DownloadTask3?) {

            }

            override fun onError(bar: DownloadTask3?, error: Throwable?) {

                AppManager.mainTabBean()
                if (count > 0) {
                    count = -1
                    postToMain {
                        callback.call(500)
                    }
                }

            }
        }
    }

    private fun collectMissingTasks(downloadItems: ArrayList<DownloadItem>):ArrayList<DownloadTask3>{
        var allTasks = ArrayList<DownloadTask3>()
        downloadItems.forEach {
            if (!File(it.path).exists() ) {
                allTasks.add(DownloadManager2.getInstance().newTask(it.url).setPath(it.path))
            }
        }
        return allTasks
    }
    fun startDownload() {
        val newTasks = collectMissingTasks(downloadItems)
        Tag.logInfo(StringDecoder.decode("") + newTasks.size)
        if (newTasks.size <= 0) {
            //添加图片
            executeInsertImg()
        } else {
            AppManager.syncAbGroup(StringDecoder.decode(""))

            count = newTasks.size
            var dm = DownloadQueue(createDownloadListener())
            dm.init()
            dm.setMaxThreads(1)
            dm.addAll(newTasks)
            dm.start()
        }
    }

    companion object {

        fun buildFromTheme(context: Context, theme: ThemeBean): ArrayList<DownloadItem> {
            var downloadItems = ArrayList<DownloadItem>()
            theme.widgets?.forEach {
                val url = it.coverUrl ?: ""
                val path = "${context.externalCacheDir?.absolutePath}" +
                        File.separator +
                        StringDecoder.decode("") +
                        File.separator +
                        StringDecoder.decode("") +
                        "${theme.id}" +
                        File.separator +
                        it.name + StringDecoder.decode("")
                downloadItems.add(DownloadItem(url, path, "${theme.id}_${it.name}" + StringDecoder.decode("")))
            }
            theme.wps?.forEach {
                val url = it.wpUrl
                val path = "${context.externalCacheDir?.absolutePath}" +
                        File.separator +
                        StringDecoder.decode("") +
                        File.separator +
                        StringDecoder.decode("") +
                        "${theme.id}" +
                        File.separator +
                        it.wpId +
                        StringDecoder.decode("")
                downloadItems.add(DownloadItem(url, path, "${theme.id}_${it.wpId}" + StringDecoder.decode("")))
            }
            return downloadItems
        }

        fun buildFromApps(context: Context, apps: ArrayList<AppInfoBean>, theme: ThemeBean): ArrayList<DownloadItem> {
            var downloadItems = ArrayList<DownloadItem>()
            apps.forEach {
                val url = it.url ?: ""
                val path = "${context.externalCacheDir?.absolutePath}" +
                        File.separator +
                        StringDecoder.decode("") +
                        File.separator +
                        StringDecoder.decode("") +
                        "${theme.id}" +
                        File.separator +
                        it.label +
                        StringDecoder.decode("")
                downloadItems.add(DownloadItem(url, path, "${theme.id}_${it.label}" + StringDecoder.decode("")))
            }
            return downloadItems
        }

    }

}
