/*
 * Shows a bottom popup with a three-column grid of wallpaper-making options, each an
 * `ErrorListener` holding a decoded label and an icon. Tapping a tile first requests permission
 * through `PermissionHelper2`. Once permission is granted, `launchMakeActivity` matches the tile's
 * label against decoded strings and asks `MakeFlowHelper` to pick a video or an image for a chosen
 * target activity class. When picking finishes, `TypeClickCallback` passes the request code,
 * target class and media list to `handleSelectedMedia`, which starts that activity and dismisses
 * the dialog. The encoded literals in `init` and in the `when` branches must stay identical, or a
 * tap matches nothing.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.pipi.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import unnamed.Callback2
import unnamed.MakeFlowHelper
import unnamed.PermissionHelper2
import unnamed.RequestCodes
import unnamed.StringDecoder

class MakeWallpaperDialog(var activity: Activity) : BaseBottomPopupView(activity) {

    /**
     * Lazy so the adapter is built on first use in `onCreate`, after `dataList` and `init` have
     * run; a plain initializer here would read `dataList` before it is assigned, because Kotlin
     * runs property initializers in declaration order.
     */
    val adapter: Adapter by lazy {
        Adapter().apply { setList(dataList) }
    }
    /**
     * Insertion order is grid order, and each entry's `name` also serves as the key that
     * `launchMakeActivity` switches on.
     */
    var dataList = mutableListOf<Adapter.ErrorListener>()

    /**
     * Adds six tiles, each with a label decoded at runtime from the same encoded literal that its
     * `when` branch decodes again.
     */
    init {
        dataList.add(
            Adapter.ErrorListener(
                StringDecoder.decode("yLud0bG10ZKw0IuV"),
                R.mipmap.ic_make_dongtai
            )
        )
        dataList.add(
            Adapter.ErrorListener(
                StringDecoder.decode("fGAa0o+a0I6Q0KuD2beT"),
                R.mipmap.ic_make_qq
            )
        )
        dataList.add(
            Adapter.ErrorListener(
                StringDecoder.decode("xKys0bG10ZKw0IuV"),
                R.mipmap.ic_make_jingtai
            )
        )
        dataList.add(
            Adapter.ErrorListener(
                StringDecoder.decode("xLa40ruv0ZKw0IuV"),
                R.mipmap.ic_make_gravity
            )
        )
        dataList.add(
            Adapter.ErrorListener(
                StringDecoder.decode("y72y0oGi3Zyl0YK4"),
                R.mipmap.ic_make_finger
            )
        )
        dataList.add(
            Adapter.ErrorListener(
                StringDecoder.decode("yLSw0KWB0buZ0KWW"),
                R.mipmap.ic_make_battery
            )
        )
    }

    override fun onCreate() {
        super.onCreate()

        var imgClose = findViewById<ImageView>(R.id.imgClose)
        imgClose.setOnClickListener {
            dismiss()
        }


        var rcvList = findViewById<RecyclerView>(R.id.rcvList)
        // Three columns, so the six tiles fill two rows.
        rcvList.layoutManager = GridLayoutManager(rcvList.context, 3)
        rcvList.adapter = adapter

        // The lambda's `adapter` parameter shadows the property. Any exception from the lookup or
        // the cast is swallowed, so a bad position does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            try {
                var listener: Adapter.ErrorListener =
                    adapter.data.get(position) as Adapter.ErrorListener;
                requestPermissionAndLaunch(listener)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * `onDenied` is empty, so a refused permission leaves the dialog open with nothing launched.
     */
    private fun requestPermissionAndLaunch(item: Adapter.ErrorListener) {
        PermissionHelper2.Companion.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                launchMakeActivity(item)
            }

            override fun onDenied() {

            }
        })
    }

    private fun launchMakeActivity(item: Adapter.ErrorListener) {

        // Compares strings by equality. The first, second and sixth labels route to video picking,
        // the third, fourth and fifth to image picking, and a label with no matching branch does
        // nothing. A separate decoded string is passed as the first argument in each branch.
        when (item.name) {
            StringDecoder.decode("yLud0bG10ZKw0IuV") -> {
                MakeFlowHelper.Companion.pickVideo(
                    StringDecoder.decode("yLud0bG1"),
                    activity,
                    MakeVideoActivity::class.java,
                    TypeClickCallback()
                )
            }
            StringDecoder.decode("fGAa0o+a0I6Q0KuD2beT") -> {
                MakeFlowHelper.Companion.pickVideo(
                    StringDecoder.decode("yqub37OQ"),
                    activity,
                    MakeWeChatActivity::class.java,
                    TypeClickCallback()
                )
            }
            StringDecoder.decode("xKys0bG10ZKw0IuV") -> {
                MakeFlowHelper.Companion.pickImage(
                    StringDecoder.decode("xKys0bG1"),
                    activity,
                    MakePictureActivity::class.java,
                    TypeClickCallback()
                )
            }
            StringDecoder.decode("xLa40ruv0ZKw0IuV") -> {
                MakeFlowHelper.Companion.pickImage(
                    StringDecoder.decode("xLa40ruv"),
                    activity,
                    MakeLandingActivity::class.java,
                    TypeClickCallback()
                )
            }
            StringDecoder.decode("y72y0oGi3Zyl0YK4") -> {
                MakeFlowHelper.Companion.pickImage(
                    StringDecoder.decode("y72y0oGi07iI0aSl"),
                    activity,
                    MakeMagicActivity::class.java,
                    TypeClickCallback()
                )
            }
            StringDecoder.decode("yLSw0KWB0buZ0KWW") -> {
                MakeFlowHelper.Companion.pickVideo(
                    StringDecoder.decode("yLSw0KWB"),
                    activity,
                    MakeChargeoActivity::class.java,
                    TypeClickCallback()
                )
            }
        }
    }

    // Opens the target activity once per selected media item, then closes the dialog
    private fun handleSelectedMedia(
        requestCode: Int,
        targetClass: Class<*>,
        mediaList: ArrayList<LocalMedia>
    ) {
        // Every `startActivity` call below goes through the `Activity` the dialog was constructed
        // with.
        val currentActivity = activity
        // Both branches build the same parameters with the same extra key; any other request code
        // starts nothing, but the dialog is still dismissed.
        if (requestCode == RequestCodes.imageRequestCode()) {
            for (媒体 in mediaList) {
                val 构建的参数 = MakeWallpaperParameters()
                // The id is stored as a string, while `buildFileName` receives the raw `Long`.
                构建的参数.setId(媒体.id.toString())
                构建的参数.setPath(媒体.path)
                构建的参数.setName(
                    buildFileName(
                        媒体.id,
                        媒体.mimeType
                    )
                )
                构建的参数.setSize(媒体.size)
                构建的参数.setMimeType(媒体.mimeType)


                val 跳转的Intent =
                    Intent(currentActivity, targetClass)
                跳转的Intent.putExtra(
                    StringDecoder.decode("QFBeUmZVWF1BVkFIQ2VWQ1VZVEVSQ14="),
                    构建的参数
                )
                currentActivity.startActivity(跳转的Intent)
            }
        } else if (requestCode == RequestCodes.videoRequestCode()) {
            for (媒体 in mediaList) {
                val 构建的参数 = MakeWallpaperParameters()
                构建的参数.setId(媒体.id.toString())
                构建的参数.setPath(媒体.path)
                构建的参数.setName(
                    buildFileName(
                        媒体.id,
                        媒体.mimeType
                    )
                )
                构建的参数.setSize(媒体.size)
                构建的参数.setMimeType(媒体.mimeType)


                val 跳转的Intent =
                    Intent(currentActivity, targetClass)
                跳转的Intent.putExtra(
                    StringDecoder.decode("QFBeUmZVWF1BVkFIQ2VWQ1VZVEVSQ14="),
                    构建的参数
                )
                currentActivity.startActivity(跳转的Intent)
            }
        }
        dismiss()
    }

    /**
     * Joins the media id, an underscore, the device id, a decoded separator, the current time in
     * milliseconds, another decoded separator and the extension. For example, id 42 with
     * `image/jpeg` ends in the extension `jpg`. The timestamp makes repeated calls for the same id
     * produce different names. An unrecognised mime type makes `getExtensionFromMimeType` return
     * null, which `StringBuffer` appends as the text "null".
     */
    private fun buildFileName(文件的id: Long, 媒体相关的mimeType: String): String {
        val extensionFromMimeType =
            MimeTypeMap.getSingleton().getExtensionFromMimeType(媒体相关的mimeType)
        val stringBuffer = StringBuffer()
        stringBuffer
            .append("${文件的id}_")
            .append(DeviceInformation.Companion.getDeviceId())
            .append(StringDecoder.decode("cg=="))
            .append(System.currentTimeMillis())
            .append(StringDecoder.decode("Aw=="))
            .append(extensionFromMimeType)

        return stringBuffer.toString()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_wallpaper
    }

    /**
     * Declared inner so `call` can reach this dialog's `handleSelectedMedia`; a new instance is
     * passed for each launch.
     */
    inner class TypeClickCallback : Callback2<MakeFlowHelper.MakeFlowResult> {
        override fun call(originResult: MakeFlowHelper.MakeFlowResult) {
            handleSelectedMedia(
                originResult.requestCode,
                originResult.targetClass,
                originResult.mediaList
            )
        }
    }

    /**
     * Binds each `ErrorListener` to one grid cell, setting the icon from `resId` and the text from
     * `name`.
     */
    class Adapter :
        BaseQuickAdapter<Adapter.ErrorListener, BaseViewHolder>(R.layout.item_make_wallpaper_dialog_list) {

        override fun convert(holder: BaseViewHolder, item: ErrorListener) {
            val rootView = holder.itemView

            var imgIcon = rootView.findViewById<ImageView>(R.id.imgIcon)
            imgIcon.setImageResource(item.resId)

            var tvDes = rootView.findViewById<TextView>(R.id.tvDes)
            tvDes.text = item.name
        }

        /**
         * A data class, so equality and hashing use both `name` and `resId`.
         */
        data class ErrorListener(var name: String, var resId: Int)
    }
}
