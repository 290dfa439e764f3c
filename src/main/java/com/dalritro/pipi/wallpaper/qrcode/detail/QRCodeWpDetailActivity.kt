package com.dalritro.pipi.wallpaper.qrcode.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import java.io.File
import unnamed.DialogFactory
import unnamed.DownloadCallback
import unnamed.ImageLoader3

/**
 * 二维码壁纸详情：预览壁纸，点设置时下载原图后弹出设置位置的选择
 */
class QRCodeWpDetailActivity : BaseActivity() {

    private var bean: QRCodeWpBean? = null
    private var preview: ImageView? = null
    private var setButton: Button? = null

    override fun createContentView(): View {
        val root = FrameLayout(this)
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val button = Button(this)
        button.text = "Set as wallpaper"
        root.addView(button, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        preview = image
        setButton = button
        return root
    }

    override fun initAfterCreate() {
        // A missing bean closes the page.
        val current = intent.getParcelableExtra<QRCodeWpBean>(EXTRA_BEAN)
        if (current == null) {
            finish()
            return
        }
        bean = current
        preview?.let { ImageLoader3.with(this).load(current.previewImage).into(it) }
        setButton?.setOnClickListener { downloadAndSet(current) }
    }

    private fun downloadAndSet(current: QRCodeWpBean) {
        // getLocalDirPath is joined with no separator added. For example, id 42 gives
        // "qrcode_42.jpg" under it, and the same id reuses the file.
        val path = WallPaperModuleHelper.getLocalDirPath(this) + "qrcode_" + current.id + ".jpg"
        // Downloads previewImage, the same URL as the preview.
        DownloadHelper.download(current.previewImage, path, object : DownloadCallback<String> {
            override fun onSuccess(path: String) {
                // No dialog if the page is closing or the file isn't there.
                if (isFinishing || !File(path).exists()) return
                DialogFactory.DialogBuilder(this@QRCodeWpDetailActivity)
                    .setContent(QRCodeSetupWallpaperDialog(this@QRCodeWpDetailActivity, current, path))
                    .show()
            }

            override fun onError() {
                // Only a toast. The button stays active, so the user can tap again.
                ToastUtils.showShort("Download failed")
            }
        })
    }

    companion object {
        private const val EXTRA_BEAN = "qrcodeBean"

        @JvmStatic
        fun start(context: Context, bean: QRCodeWpBean) {
            val intent = Intent(context, QRCodeWpDetailActivity::class.java)
            intent.putExtra(EXTRA_BEAN, bean)
            // A non-activity context needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
