package com.dalritro.pipi.wallpaper.base.ab.pipi

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.StringDecoder
import unnamed.VoidResult

object PiPiABManager {
    //Map<code,bean>
    private val beans = mutableMapOf<String, PiPiABBean>()

    /**
     * 校验AB
     * @param enum AB类型
     * @param listeners true：AB校验通过
     */
    fun verificationAB(enum: PiPiABEnum, abValue: String, listeners: (Boolean) -> VoidResult) {
        if (beans[enum.code] != null) {
            //判断是否有缓存的数据
            val piPiABBean = beans[enum.code]!!
            if (abValue == piPiABBean.abValue) {
                listeners(true)
            } else {
                listeners(false)
            }
        } else {
            //无缓存的数据，重新请求一次数据
            requestAB(enum) { isGetConfig ->
                if (isGetConfig) {
                    verificationAB(enum, abValue) {
                        listeners(it)
                    }
                } else {
                    listeners(false)
                }
                VoidResult.INSTANCE
            }
        }
    }

    fun requestAB(enum: PiPiABEnum, doWhat: (Boolean) -> VoidResult) {
        val api = ApiRequestSender()
        val jsonTemp = JSONObject()
        jsonTemp.put(StringDecoder.decode(""), enum.code)
        api.sendRequest51(jsonTemp, object : ApiCallbacks.JsonResponseListener {
            override fun onFailure(response: JSONObject?) {
                doWhat(false)
            }
            override fun onSuccess(response: JSONObject?) {
                var listData : ArrayList<PiPiABBean>? = null
                if (response != null) {
                    listData = GsonUtils.fromJson<ArrayList<PiPiABBean>>(
                        response.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(PiPiABBean::class.java)
                    )
                }
                listData?.forEach { beans[it.code] = it }

                if (listData.isNullOrEmpty()) {
                    //请求数据为空
                    doWhat(false)
                } else {
                    //请求数据非空
                    doWhat(true)
                }
            }

        })
    }

    fun postAB(enum: PiPiABEnum) {
        requestAB(enum) {
            VoidResult.INSTANCE
        }
    }

    fun matchesAB(enum: PiPiABEnum, abValue: String): Boolean {
        val abTemp = beans[enum.code]?.abValue ?: ""
        Tag.printLog(
            StringDecoder.decode("") + enum.code
                    + StringDecoder.decode("") + abTemp
                    + StringDecoder.decode("") + abValue
        )
        return abValue == abTemp
    }
}
