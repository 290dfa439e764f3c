package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import org.json.JSONObject
import unnamed.AdHelper
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.DetailArgs
import unnamed.StringDecoder
import unnamed.WidgetHelper

object VideoCommunityPresenter {

    // Shows the loading state, sends the detail request and passes a non-null response on
    private fun requestDetail(json: JSONObject, callback: (JSONObject) -> Unit) {
        AdHelper.showLoading()
        ApiRequestSender().fetchDetail(
            json,
            object : ApiCallbacks.JsonResponseListener {
                override fun onError(json: JSONObject?) {
                    AdHelper.hideLoading()
                }

                override fun onSuccess(json: JSONObject?) {
                    AdHelper.hideLoading()
                    if (json != null) {
                        callback(json)
                    }
                }
            }
        )
    }

    // Returns the first element of the response list, or null if it cannot be parsed
    inline fun <reified T> parseFirst(json: JSONObject): T? {
        return try {
            val list: ArrayList<T> = GsonUtils.fromJson(
                json.optString(StringDecoder.decode("")),
                GsonUtils.getListType(T::class.java)
            )
            list[0]
        } catch (e: Exception) {
            null
        }
    }

    fun fetchCommunityVideos(
        page: Int,
        pageSize: Int,
        callback: (ArrayList<VideoCommunityBean>?) -> Unit
    ) {
        ApiRequestSender().fetchVideoList(
            JSONObject().apply {
                put(StringDecoder.decode(""), page)
                put(StringDecoder.decode(""), pageSize)
            },
            object : ApiCallbacks.JsonResponseListener {
                override fun onError(json: JSONObject?) = callback(null)
                override fun onSuccess(json: JSONObject?) {
                    if (json == null) {
                        callback(null)
                        return
                    }
                    val listStr = json.optString(StringDecoder.decode(""))
                    val list: ArrayList<VideoCommunityBean>? = try {
                        GsonUtils.fromJson(
                            listStr,
                            GsonUtils.getListType(VideoCommunityBean::class.java)
                        )
                    } catch (e: Exception) {
                        null
                    }
                    callback(list)
                }
            }
        )
    }

    fun requestByConfigId(configId: String, sourceType: String, callback: (JSONObject) -> Unit) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), configId)
        json.put(StringDecoder.decode(""), sourceType)
        requestDetail(json, callback)
    }

    fun jumpDetail(context: Context, bean: VideoConfigBean) {
        when (bean.sourceType) {
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val wallPaper = parseFirst<WallPaperBean>(json)
                    if (wallPaper != null) {
                        DetailPresenter.startDetail(
                            context, DetailArgs(arrayListOf(wallPaper), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY, type = 0
                        )
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val wallPaper = parseFirst<WallPaperBean>(json)
                    if (wallPaper != null) {
                        DetailPresenter.startDetail(
                            context, DetailArgs(arrayListOf(wallPaper), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY, type = 1
                        )
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val gravity = parseFirst<GravityBean>(json)
                    if (gravity != null) {
                        val list = GravityBeanList().apply {
                            listData = arrayListOf(gravity)
                            position = 0
                        }
                        GravityPreviewActivity.start(context, list, PageTag.VIDEO_COMMUNITY)
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val magic = parseFirst<MagicBean>(json)
                    if (magic != null) {
                        MagicPreviewActicity.start(context, magic, pageTag = PageTag.VIDEO_COMMUNITY)
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val landing = parseFirst<LandingBean>(json)
                    if (landing != null) {
                        val list = LandingBeanList().apply {
                            listData = arrayListOf(landing)
                            position = 0
                        }
                        LandingPreviewActivity.start(context, list, pageTag = PageTag.VIDEO_COMMUNITY)
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val pet = parseFirst<PetBean>(json)
                    if (pet != null) {
                        PetDetailAct.start(context, pet, PageTag.VIDEO_COMMUNITY)
                    }
                }
            }
            StringDecoder.decode("") -> {
                TransparentActivity.start(context, PageTag.VIDEO_COMMUNITY)
            }
            StringDecoder.decode("") -> {
                ThemeDetailAct.start(context, bean.configId, pageTag = PageTag.VIDEO_COMMUNITY)
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val widget = parseFirst<WidgetInfoBean>(json)
                    if (widget != null) {
                        val widgetCode = widget.widgetCode
                        val widgetCategory = widget.widgetCategory
                        if (!TextUtils.isEmpty(widgetCode) && !TextUtils.isEmpty(widgetCategory)) {
                            WidgetHelper.openWidget(context, widgetCode!!, widgetCategory!!)
                        }
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val wallPaper = parseFirst<WallPaperBean>(json)
                    if (wallPaper != null) {
                        DetailPresenter.startDetail(
                            context, DetailArgs(arrayListOf(wallPaper), 0),
                            pageTag = PageTag.VIDEO_COMMUNITY, type = 0,
                            targetScene = DetailPresenter.TargetScene.SET_CHARGE_ANIM
                        )
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val wallPaper = parseFirst<WallPaperBean>(json)
                    if (wallPaper != null) {
                        DecorateDetailActivity.launch(context, wallPaper, pageTag = PageTag.VIDEO_COMMUNITY)
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestByConfigId(bean.configId, bean.sourceType) { json ->
                    val wallPaper = parseFirst<WallPaperBean>(json)
                    if (wallPaper != null) {
                        val tag = PageTag.VIDEO_COMMUNITY.apply { ext = 1 }
                        DetailPresenter.startDetail(
                            context, DetailArgs(arrayListOf(wallPaper), 0),
                            pageTag = tag, type = 0,
                            targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK
                        )
                    }
                }
            }
            StringDecoder.decode("") -> {
                requestById(bean.id, bean.sourceType) { json ->
                    val list: ArrayList<WallPaperBean> = try {
                        GsonUtils.fromJson<ArrayList<WallPaperBean>?>(
                            json.optString(StringDecoder.decode("")),
                            GsonUtils.getListType(WallPaperBean::class.java)
                        )
                    } catch (e: Exception) {
                        null
                    } ?: return@requestById
                    MulticlassWallpaperAct.startWithList(context, list, PageTag.VIDEO_COMMUNITY)
                }
            }
        }
    }

    fun requestById(id: String, sourceType: String, callback: (JSONObject) -> Unit) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), id)
        json.put(StringDecoder.decode(""), sourceType)
        requestDetail(json, callback)
    }
}
