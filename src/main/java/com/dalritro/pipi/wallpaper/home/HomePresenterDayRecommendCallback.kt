/*
 * Parses a day-recommendation object from one decoded field of a successful JSON response and
 * passes it to the callback. A failure, a null response or a null parse result leaves the callback
 * uncalled.
 */
package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendBean
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.Callback2
import unnamed.StringDecoder

internal class HomePresenterDayRecommendCallback(private val callback: Callback2<HomeDayRecommendBean>) :
    ApiCallbacks.JsonResponseListener {

    override fun onFailure(response: JSONObject?) {

    }

    override fun onSuccess(response: JSONObject?) {
        val dayRecommend = response?.let {
            GsonUtils.fromJson(it.optString(StringDecoder.decode("SVBBVg==")), HomeDayRecommendBean::class.java)
        }
        dayRecommend?.let {
            callback.call(it)
        }
    }
}
