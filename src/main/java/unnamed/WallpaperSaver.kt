package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringDecoder.decode
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

object WallpaperSaver {

    interface SaveCallback {
        fun onComplete()
        fun onProgress(done: Int, total: Int)
        fun onError()
    }


    fun saveImageStream(context: Context?, inputStream: InputStream?, fileName: String, callback: SaveCallback) {
        ThreadUtils.getIoPool().submit {
            writeImageStream(context, inputStream, fileName, callback)
        }
    }


    private fun writeImageStream(context: Context?, inputStream: InputStream?, fileName: String, callback: SaveCallback) {
        if (context == null || inputStream == null || TextUtils.isEmpty(fileName)) {
            return
        }

        val uri = insertImage(context, fileName) ?: return
        var out: OutputStream? = null
        try {
            out = context.contentResolver.openOutputStream(uri)
            val buffer = ByteArray(1024)
            var length: Int

            do {
                length = inputStream.read(buffer)
                if (length != -1) {
                    out!!.write(buffer, 0, length)
                    out.flush()
                }
            } while (length != -1)

            inputStream.close()
            out!!.close()

            callback.onComplete()
        } catch (e: Exception) {
            callback.onError()
            Log.d(decode(""), e.localizedMessage)
        }
    }

    private fun writeVideoStream(context: Context?, inputStream: InputStream?, fileName: String, callback: SaveCallback) {
        if (context == null || inputStream == null || TextUtils.isEmpty(fileName)) {
            return
        }

        val uri = insertVideo(context, fileName) ?: return
        var out: OutputStream? = null
        try {
            out = context.contentResolver.openOutputStream(uri)
            val buffer = ByteArray(1024)
            var length: Int

            do {
                length = inputStream.read(buffer)
                if (length != -1) {
                    out!!.write(buffer, 0, length)
                    out.flush()
                }
            } while (length != -1)

            inputStream.close()
            out!!.close()

            callback.onComplete()
        } catch (e: Exception) {
            callback.onError()
            Log.d(decode(""), e.localizedMessage)
        }
    }

    private fun insertImage(context: Context, fileName: String): Uri? {
        val contentValues = ContentValues()
        contentValues.put(decode(""), fileName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(decode(""), Environment.DIRECTORY_PICTURES)
        } else {
            val directory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + fileName
            contentValues.put(decode(""), directory)
        }

        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    private fun insertVideo(context: Context, fileName: String): Uri? {
        val contentValues = ContentValues()
        contentValues.put(decode(""), fileName)
        contentValues.put(decode(""), decode(""))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(decode(""), Environment.DIRECTORY_MOVIES)
        } else {
            val directory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + fileName
            contentValues.put(decode(""), directory)
        }

        return context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
    }


    fun downloadWallpaper(context: Context?, bean: WallPaperBean, callback: SaveCallback) {
        val dir = WallPaperModuleHelper.getLocalDirPath(context!!)
        val imageGroup = bean.imageGroup
        val download_url = when {
            imageGroup != null && imageGroup.size > 0 -> {
                val listDTO = imageGroup[0]
                listDTO!!.img_url
            }

            else -> {
                bean.wallpaperImg
            }
        }
        val target = dir + File.separator + bean.id + parseFileName(download_url)
        val downloadTask = DownloadManager2.getInstance()
            .newTask(download_url)
            .setPath(target)
            .setListener(object : DownloadListener2() {
                override fun onStart(task: DownloadTask, done: Int, total: Int) {
                }

                override fun onProgress(task: DownloadTask, done: Int, total: Int) {
                }

                override fun onPause(task: DownloadTask, done: Int, total: Int) {
                }

                override fun onError(task: DownloadTask, throwable: Throwable) {
                    callback.onError()
                }

                override fun onComplete(task: DownloadTask) {
                    val file = File(target)
                    if (file.exists()) {
                        try {
                            val inputStream = FileInputStream(file)
                            val fileName = bean.id.toString() + decode("") + parseFileName(bean.wallpaperImg)
                            saveImageStream(context, inputStream, fileName, callback)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onCancel(task: DownloadTask) {
                }
            })
        downloadTask.start()
    }


    fun saveWallpaper(context: Context?, bean: WallPaperBean, callback: SaveCallback) {
        val dir = WallPaperModuleHelper.getLocalWallpaperPath(context!!, bean)
        val file = File(dir)
        if (file.exists()) {
            try {
                val inputStream = FileInputStream(file)
                val fileName = bean.id.toString() + decode("")
                saveStreamInBackground(context, inputStream, fileName, callback)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        } else {
            val download_url = bean.downloadUrl
            val downloadTask = DownloadManager2.getInstance()
                .newTask(download_url)
                .setPath(dir)
                .setListener(object : DownloadListener2() {
                    override fun onStart(task: DownloadTask, done: Int, total: Int) {
                    }

                    override fun onProgress(task: DownloadTask, done: Int, total: Int) {
                        callback.onProgress(done, total)
                    }

                    override fun onPause(task: DownloadTask, done: Int, total: Int) {
                    }

                    override fun onError(task: DownloadTask, throwable: Throwable) {
                        callback.onError()
                    }

                    override fun onComplete(task: DownloadTask) {
                        val file = File(dir)
                        if (file.exists()) {
                            try {
                                val inputStream = FileInputStream(file)
                                val fileName = bean.id.toString() + decode("")
                                saveStreamInBackground(context, inputStream, fileName, callback)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onCancel(task: DownloadTask) {
                    }
                })
            downloadTask.start()
        }
    }


    private fun saveStreamInBackground(context: Context?, inputStream: InputStream?, fileName: String, callback: SaveCallback) {
        ThreadUtils.getIoPool().submit { writeVideoStream(context, inputStream, fileName, callback) }
    }


    private fun parseFileName(input: String?): String {
        var result = ""
        try {
            val suffix = decode("")
            result = input!!.substring(input.lastIndexOf(suffix))
            Log.i(decode(""), decode("") + result)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    // type 0 looks in the video store, type 1 in the image store
    fun isMediaExists(context: Context, fileName: String, type: Int): Boolean {
        return when (type) {
            0 -> videoExists(context, fileName)
            1 -> imageExists(context, fileName)
            else -> false
        }
    }

    private fun videoExists(context: Context, fileName: String): Boolean {
        try {
            val _cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            _cursor.use {
            val _conlumIndex = _cursor.getColumnIndex(decode(""))
            while (_cursor.moveToNext()) {
                val nameString: String = _cursor.getString(_conlumIndex)
                if (fileName.endsWith(nameString)) {
                    return true
                }
            }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    private fun imageExists(context: Context, fileName: String): Boolean {
        try {
            val _cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            _cursor.use {
            val _conlumIndex = _cursor.getColumnIndex(decode(""))
            while (_cursor.moveToNext()) {
                val nameString: String = _cursor.getString(_conlumIndex)
                if (fileName.endsWith(nameString)) {
                    return true
                }
            }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
