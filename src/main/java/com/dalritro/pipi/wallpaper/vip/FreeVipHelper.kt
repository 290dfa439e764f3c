package com.dalritro.pipi.wallpaper.vip

import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.internal.LinkedTreeMap
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.StringDecoder

object FreeVipHelper {

    private val KEY_RECORD = StringDecoder.decode("")
    private val UNLOCK_LIST: LinkedHashMap<String, UnlockBean> = linkedMapOf()
    private val PREFIX_RECORD = StringDecoder.decode("")
    private val RECORD_PREFIX = StringDecoder.decode("")
    private val RECORD_FREE_PREFIX = StringDecoder.decode("")

    /**
     * 请求解锁列表并缓存
     */
    fun reportUnlockList(onFinish: () -> Unit) {
        ApiRequestSender().sendRequest04(object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val rsp = jsonObject?.let {
                    val key = StringDecoder.decode("")
                    val data = it.optString(key)
                    GsonUtils.fromJson<UnlockPostBean>(data, UnlockPostBean::class.java)
                }
                cacheUnlockList(rsp?.userUnlockList)
                onFinish.invoke()
            }

            override fun onFailure(jsonObject: JSONObject?) {
                onFinish.invoke()
            }
        })
    }

    fun isValidType(type: Int) = when (type) {
        0, 1, 2, 5 -> true

        else -> false
    }

    /**
     * 记录解锁的内容id和类型
     */
    fun addUnlock(
        id: String,
        type: BeanType,
    ) {
        val unlockBean = UnlockBean(id, type.code)
        UNLOCK_LIST["${unlockBean.type}_${unlockBean.configId}"] = unlockBean
    }



    /**
     * 是否已免费或已通过播放视频解锁
     */
    fun canPlayVideo(
        id: String,
    ): Boolean {
        val recordString = loadRecords()
        val key = PREFIX_RECORD + id
        val recordBean = recordString[key]
        val playedCount = recordBean?.playVideoCount ?: 0
        val isFreeLocal = recordBean?.let {
            it.isFree
        } ?: false

        Tag.infoTag(
            StringDecoder.decode("") + id +
                StringDecoder.decode("") + playedCount +
                StringDecoder.decode("") + isFreeLocal
        )

        return isFreeLocal || playedCount >= getVideoUnlockThreshold()
    }

    /**
     * 保存记录
     */
    fun saveRecordCount(id: String, playCount: Int) {
        val recordString = loadRecords()
        val key = RECORD_PREFIX + id
        recordString[key] = RecordBean(id, playCount)
        SPUtils.getInstance().put(KEY_RECORD, GsonUtils.toJson(recordString))
    }

    /**
     * 保存记录
     */
    fun saveVideoCount(id: String, playCount: Int) {
        val recordString = loadRecords()
        val freeKey = RECORD_FREE_PREFIX + id
        recordString[freeKey] = RecordBean(id, playCount)
        SPUtils.getInstance().put(KEY_RECORD, GsonUtils.toJson(recordString))
    }

    /**
     * 获取视频解锁次数
     */
    fun getVideoUnlockThreshold(): Int {
        return AdManager.getAdConfig()?.adUnlockVipContent ?: 3
    }

    /**
     * 更新记录
     */
    fun updateRecord(
        id: String,
        playCount: Int,
    ) {
        val recordString = loadRecords()
        val key = PREFIX_RECORD + id
        val isFree = playCount >= getVideoUnlockThreshold()
        recordString[key] = RecordBean(id = id, playVideoCount = playCount, isFree = isFree)
        val jsonString =  GsonUtils.toJson(recordString)
        Tag.infoTag(
            StringDecoder.decode("") + id +
                StringDecoder.decode("") + jsonString
        )
        SPUtils.getInstance().put(KEY_RECORD, jsonString)
    }

    /**
     * 视频是否已经达到最大播放次数
     */
    fun hasReachedVideoLimit(
        id: String,
    ): Boolean {
        val recordString = loadRecords()
        val key = RECORD_PREFIX + id
        val playedCount = recordString[key]?.playVideoCount ?: 0
        return playedCount >= getVideoUnlockThreshold()
    }

    /**
     * 免费记录的播放次数是否已达到解锁次数
     */
    fun hasExceededVideoLimit(
        id: String,
    ): Boolean {
        val recordString = loadRecords()
        val key = RECORD_FREE_PREFIX + id
        val isFreeLocal = recordString[key]?.playVideoCount ?: 0
        return isFreeLocal >= getVideoUnlockThreshold()
    }

    /**
     * 获取记录
     */
    fun findRecord(
        id: String,
        type: Int,
    ): RecordBean? {
        return if (type == 1) {
            val recordString = loadRecords()
            val key = PREFIX_RECORD + id
            recordString[key]
        } else {
            null
        }
    }

    /**
     * 可购买产品
     */
    fun isPurchasable(baseBean: BaseBean): Boolean {
        return if (baseBean.beanType == BeanType.WALLPAPER_DYNAMIC ||
            baseBean.beanType == BeanType.WALLPAPER_STATIC) {
            PayManager.getVipProduct() != null
        } else if (baseBean.beanType == BeanType.THEME) {
            PayManager.getSingleVipProduct() != null
        } else {
            false
        }
    }

    fun isUnlockedBean(baseBean: BaseBean) =
        containsUnlock(baseBean.execId, baseBean.beanType.code)

    private fun containsUnlock(id: String, type: Int): Boolean {

        Tag.infoTag(
            StringDecoder.decode("") + id +
                StringDecoder.decode("") + type +
                StringDecoder.decode("") + UNLOCK_LIST.keys
        )

        val key = "${type}_${id}"
        val containsKey = UNLOCK_LIST.containsKey(key)

        return containsKey
    }

    /**
     * 加载记录
     */
    private fun loadRecords(): LinkedTreeMap<String, RecordBean> {
        val string = SPUtils.getInstance().getString(KEY_RECORD)
        if (TextUtils.isEmpty(string)) {
            return LinkedTreeMap()
        }
        val mapType = GsonUtils.getMapType(String::class.java, RecordBean::class.java)
        val recordString: LinkedTreeMap<String, RecordBean> = GsonUtils.fromJson(string, mapType)
        return recordString
    }

    private fun cacheUnlockList(unlockList: ArrayList<UnlockBean>?) {
        unlockList?.forEach {
            UNLOCK_LIST["${it.type}_${it.configId}"] = it
        }
    }

    @Keep
    data class UnlockPostBean(var userUnlockList: ArrayList<UnlockBean>?)

    @Keep
    data class UnlockBean(var configId: String?, var type: Int)


    /**
     * 记录
     */
    @Keep
    data class RecordBean(
        /*
        视频配置id
         */
        var id: String,
        /*
        播放次数
         */
        var playVideoCount: Int = 0,
        /*
        免费播放
         */
        var isFree: Boolean = false,
    )
}
