/*
 * Shows a screen of six creation tiles and a close button, and starts the matching editor activity
 * for whatever media the user picks. Each tile click first asks PermissionHelper2 for permission,
 * and only on grant asks MakeFlowHelper to pick a video or an image, passing a label, this
 * activity, the editor class and a fresh PickResultCallback. That callback forwards the request
 * code, editor class and media list to handleResult, which wraps each item in
 * MakeWallpaperParameters and launches the editor. The base class receives the layout, tile setup
 * and click wiring through the overridden hooks, and tracking events are sent on start and on
 * close.
 */
package com.dalritro.pipi.wallpaper.make

import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.entity.LocalMedia
import com.pipi.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.util.OnResultCallbackListener
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import unnamed.Callback2
import unnamed.MakeFlowHelper
import unnamed.PermissionHelper2
import unnamed.RequestCodes
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 功能：创作选择器界面，用户通过该界面选择创作方式
 */
class MakeSelectorActivity : OnResultCallbackListener<Any>() {
 
    /** 
     * 功能：视频创作点击事件
     */
    private fun onVideoClick(activity: MakeSelectorActivity, view: View) {
        // 先申请权限，通过后再进入选择器
        PermissionHelper2.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // The picker is opened only from here, so no media flow starts until the permission
            // request succeeds.
            override fun onGranted() {
                // Video tile: picks a video for MakeVideoActivity; the picked items come back
                // through PickResultCallback into handleResult, not through this method.
                MakeFlowHelper.pickVideo(
                    StringDecoder.decode("yLud0bG1"),
                    activity,
                    MakeVideoActivity::class.java,
                    PickResultCallback()
                )
            }
            override fun onDenied() {
            }
        })
    }

    /**
     * 功能：图片创作点击事件
     */
    private fun onPictureClick(activity: MakeSelectorActivity, view: View) {
        // 先申请权限，通过后再进入选择器
        PermissionHelper2.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // Picture tile uses pickImage instead of pickVideo; otherwise it follows the video
                // tile's flow, with MakePictureActivity as the editor class.
                MakeFlowHelper.pickImage(
                    StringDecoder.decode("xKys0bG1"),
                    activity,
                    MakePictureActivity::class.java,
                    PickResultCallback()
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 功能：Landing 入口点击事件
     */
    private fun onLandingClick(activity: MakeSelectorActivity, view: View) {
        // 先申请权限，通过后再进入选择器
        PermissionHelper2.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // Landing tile also picks an image, with MakeLandingActivity as the editor class.
                MakeFlowHelper.pickImage(
                    StringDecoder.decode("xLa40ruv"),
                    activity,
                    MakeLandingActivity::class.java,
                    PickResultCallback()
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 功能：微信入口点击事件
     */
    private fun onWeChatClick(activity: MakeSelectorActivity, view: View) {
        // 先申请权限，通过后再进入选择器
        PermissionHelper2.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // WeChat tile picks a video, like the video and charge tiles, with
                // MakeWeChatActivity as the editor class.
                MakeFlowHelper.pickVideo(
                    StringDecoder.decode("yqub37OQ"),
                    activity,
                    MakeWeChatActivity::class.java,
                    PickResultCallback()
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 功能：关闭按钮点击事件
     */
    private fun onCloseClick(activity: MakeSelectorActivity, view: View) {
        // finish only schedules the activity to close, so the tracking call below still runs after
        // it.
        activity.finish()
        // Uses the same event name and first two arguments as the onStart event, plus two more
        // positional values, so a close can be told apart from an open.
        EventTracker2.track(StringDecoder.decode("QFBeXl9Ta0ZQW11dUEVSQw=="), EventTracker2.buildParams(
            StringDecoder.decode("yLmD04yo0ZKw0IuVABsH"),
            StringDecoder.decode("yLmD04yo0ZKw0IuV2LW+17+d2JCC"),
            StringDecoder.decode("xY6h0qqq"),
            StringDecoder.decode("yrOM0raP")
        ))
    }

    /**
     * 功能：充电入口点击事件
     */
    private fun onChargeClick(activity: MakeSelectorActivity, view: View) {
        // 先申请权限，通过后再进入选择器
        PermissionHelper2.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // Charge tile picks a video, with MakeChargeoActivity as the editor class.
                MakeFlowHelper.pickVideo(
                    StringDecoder.decode("yLSw0KWB"),
                    activity,
                    MakeChargeoActivity::class.java,
                    PickResultCallback()
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 功能：Magic 入口点击事件
     */
    private fun onMagicClick(activity: MakeSelectorActivity, view: View) {
        // 先申请权限，通过后再进入选择器
        PermissionHelper2.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // Magic tile picks an image, with MakeMagicActivity as the editor class.
                MakeFlowHelper.pickImage(
                    StringDecoder.decode("y72y0oGi07iI0aSl"),
                    activity,
                    MakeMagicActivity::class.java,
                    PickResultCallback()
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 功能：Activity启动时发送埋点事件
     */
    override fun onStart() {
        // super.onStart must run first, because Android throws when an Activity override of
        // onStart skips it.
        super.onStart()
        // Sent on every start, including when the screen becomes visible again after an editor
        // launched by handleResult closes; only the named action argument is added to the shared
        // pair.
        EventTracker2.track(StringDecoder.decode("QFBeXl9Ta0ZQW11dUEVSQw=="), EventTracker2.buildParams(
            StringDecoder.decode("yLmD04yo0ZKw0IuVABsH"),
            StringDecoder.decode("yLmD04yo0ZKw0IuV2LW+17+d2JCC"),
            action = StringDecoder.decode("y6qo0rS9"),
        ))
    }

    /**
     * 功能：处理创作选择器返回的结果，根据requestCode分发到对应的创作页面
     */
    override fun handleResult(requestCode: Int, activityClass: Class<*>, mediaList: ArrayList<LocalMedia>) {
        // Only the image and video request codes are handled; any other code starts nothing, and
        // so does an empty mediaList.
        if (requestCode == RequestCodes.imageRequestCode()) {
            // One editor activity is launched per picked item, so picking three images pushes
            // three activities in list order, with the last one on top.
            mediaList.forEach {
                val parameters = MakeWallpaperParameters()
                // The Long media id is stored as a String.
                parameters.id = it.id.toString()
                parameters.path = it.realPath
                // The name is built separately for each item and includes the current time in
                // milliseconds.
                parameters.name = buildFileName(it.id, it.mimeType)
                parameters.size = it.size
                parameters.mimeType = it.mimeType
                
                val intent = Intent(this@MakeSelectorActivity, activityClass)
                // The editor must read the parameters under this same decoded key, and
                // MakeWallpaperParameters must be a type that one of putExtra's overloads accepts,
                // such as Serializable or Parcelable.
                intent.putExtra(StringDecoder.decode("QFBeUmZVWF1BVkFIQ2VWQ1VZVEVSQ14="), parameters)
                startActivity(intent)
            } 
        } else if (requestCode == RequestCodes.videoRequestCode()) {
             // Video results are unpacked exactly like image results; only the request code
             // differs.
             mediaList.forEach {
                val parameters = MakeWallpaperParameters()
                parameters.id = it.id.toString()
                parameters.path = it.realPath
                parameters.name = buildFileName(it.id, it.mimeType)
                parameters.size = it.size
                parameters.mimeType = it.mimeType
                
                val intent = Intent(this@MakeSelectorActivity, activityClass)
                intent.putExtra(StringDecoder.decode("QFBeUmZVWF1BVkFIQ2VWQ1VZVEVSQ14="), parameters)
                startActivity(intent)
            } 
        }
    } 

    /**
     * 功能：构建媒体文件名称，由id、设备信息、时间戳和扩展名拼接而成
     */
    private fun buildFileName(id: Long, mimeType: String): String { 
        // Joins the id, an underscore, the device id, a decoded separator, the millisecond clock,
        // another decoded piece and the extension for mimeType; for id 42 the name starts with
        // "42_". MimeTypeMap returns null for an unknown type, and StringBuffer appends that as
        // the text "null".
        return StringBuffer()
            .append(id.toString() + "_")
            .append(DeviceInformation.getDeviceId())
            .append(StringDecoder.decode("cg=="))
            .append(System.currentTimeMillis())
            .append(StringDecoder.decode("Aw=="))
            .append(MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType))
            .toString()
    }

    /**
     * The base class inflates this layout, which must contain every id looked up below.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_make_selector
    }

    /**
     * Each tile is a view holding its own makeIcon and makeName children, so findViewById on the
     * tile finds that tile's own child; the !! throws if findCachedView returns null for a tile
     * id.
     */
    override fun bindItemViews() {
        // 视频
        findCachedView(R.id.makeVideo)!!.let {
            // Context.getDrawable(int) needs API level 21 or higher.
            it.background = applicationContext.getDrawable(R.drawable.bg_fffcea04_c12)
            it.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_video_logo)
            it.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLmD04yo0buZ0bGs1Ja21o6M")
        }

        // Landing
        findCachedView(R.id.makeLanding)!!.let {
            it.background = applicationContext.getDrawable(R.drawable.bg_fffdf2ee_c12)
            it.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_landing_logo)
            it.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLmD04yo3ba80ru21Ja21o6M")
        }

        // Magic
        findCachedView(R.id.makeMagic)!!.let {
            it.background = applicationContext.getDrawable(R.drawable.bg_fff9edfa_c12)
            it.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_magic_logo)
            it.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLmD04yo0r220oG72Jij14eh")
        }

        // 微信
        findCachedView(R.id.makeWeChat)!!.let {
            it.background = applicationContext.getDrawable(R.drawable.bg_ffe7ffe5_c12)
            it.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_wechat_logo)
            it.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLmD04yo0Y+f046M1q+Z2baQ")
        }

        // 充电
        findCachedView(R.id.makeCharge)!!.let {
            it.background = applicationContext.getDrawable(R.drawable.bg_ffe7f1fe_c12)
            it.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_charge_logo)
            it.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLmD04yo0bS00KWY1L+f1qCP")
        }

        // 图片
        findCachedView(R.id.makePicture)!!.let {
            it.background = applicationContext.getDrawable(R.drawable.bg_fff7f1e6_c12)
            it.findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_picture_logo)
            it.findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLmD04yo3ayo0bGs1Ja21o6M")
        }
    }

    /**
     * Each tile is wired to its own handler, plus the close button; the handlers receive this
     * activity as an explicit argument.
     */
    override fun bindClickListeners() {
        findCachedView(R.id.makeVideo)!!.setOnClickListener { onVideoClick(this@MakeSelectorActivity, it) }
        findCachedView(R.id.makePicture)!!.setOnClickListener { onPictureClick(this@MakeSelectorActivity, it) }
        findCachedView(R.id.makeCharge)!!.setOnClickListener { onChargeClick(this@MakeSelectorActivity, it) }
        findCachedView(R.id.makeWeChat)!!.setOnClickListener { onWeChatClick(this@MakeSelectorActivity, it) }
        findCachedView(R.id.makeMagic)!!.setOnClickListener { onMagicClick(this@MakeSelectorActivity, it) }
        findCachedView(R.id.makeLanding)!!.setOnClickListener { onLandingClick(this@MakeSelectorActivity, it) }
        findCachedView(R.id.makeClose)!!.setOnClickListener { onCloseClick(this@MakeSelectorActivity, it) }
    }

    /**
     * 功能：取消回调
     */
    override fun onCancel() {
        
    }

    /**
     * 功能：媒体选择结果回调
     */
    inner class PickResultCallback : Callback2<MakeFlowHelper.MakeFlowResult> {
        /**
         * 功能：处理媒体选择结果
         */
        override fun call(result: MakeFlowHelper.MakeFlowResult) {
            // As an inner class, the callback reaches this activity's handleResult directly and
            // passes the result's request code, editor class and media list unchanged.
            this@MakeSelectorActivity.handleResult(result.requestCode(), result.activityClass(), result.mediaList())
        }
    }
}
