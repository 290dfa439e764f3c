/*
 * Adapts a JSON response listener to a plain lambda. On success it reads one string field, parses
 * it with Gson as a list of WallPaperBean and hands the list to the callback.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.StringDecoder

class WallPaperListCallback1(val callback: (posters: ArrayList<WallPaperBean>) -> Unit) : ApiCallbacks.JsonResponseListener {
    override fun onSuccess(json: JSONObject?) {
        json?.let {
            val itemsStr = json.optString(StringDecoder.decode("SVBBVg=="))
            // If Gson yields null, the callback still fires, with an empty list.
            val list: ArrayList<WallPaperBean> = GsonUtils.fromJson<ArrayList<WallPaperBean>?>(
                itemsStr,
                GsonUtils.getListType(WallPaperBean::class.java)
            ) ?: ArrayList()
            // A null response skips this, so the callback never runs.
            callback(list)
        }
    }

    /**
     * Failures are ignored, so the caller gets no signal at all.
     */
    override fun onFailure(json: JSONObject?) {
    }
}
