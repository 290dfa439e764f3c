/*
 * Behaves like WallPaperListCallback1, parsing one string field of a successful response into a
 * list of WallPaperBean for the lambda, but it drops the result entirely when parsing yields null.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.StringDecoder

class WallPaperListCallback2(val callback: (posters: ArrayList<WallPaperBean>) -> Unit) : ApiCallbacks.JsonResponseListener {
    override fun onSuccess(json: JSONObject?) {
        if (json != null) {
            val  itemsStr = json.optString(StringDecoder.decode("SVBBVg=="))
            val list : ArrayList<WallPaperBean>? =  GsonUtils.fromJson(itemsStr, GsonUtils.getListType(WallPaperBean::class.java))
            // Unlike WallPaperListCallback1, a null parse result means the callback never runs.
            if (list != null) {
                callback(list)
            }
        }
    }

    /**
     * Failures are dropped without invoking the callback.
     */
    override fun onFailure(json: JSONObject?) {
    }
}
