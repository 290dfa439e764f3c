package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.PayTask2
import unnamed.ResultCallback2
import unnamed.StringDecoder

/**
 * 查询订单后续处理
 */
class CheckOrder4AliCallback(private val productBean: VipProductBean,
                             private val payTaskRef: Ref.ObjectRef<PayTask2?>,
                             private val callback: ResultCallback2<Int, Int>?) : ApiCallbacks.JsonResponseListener{

    override fun onSuccess(response: JSONObject?) {
        if (response == null) return
        val checkOrderBean = GsonUtils.fromJson(response.optString(StringDecoder.decode("")),
                CheckOrderBean::class.java) ?: return
        if (checkOrderBean.checkStatus){
            if (productBean.isPay4Second){
                PayManager.showPayFailedDetainFor(payTaskRef.element, PayCompleteCallback(callback))
            } else {
                PayManager.showRenewalPromptFor(payTaskRef.element, RenewalPromptCallback(callback))
            }
            AppManager.loadUserMaterial()
            PayManager.setPayCallback(null)
            PayManager.setPayingState(false)
        } else {
            callback?.onFailure(0)
        }

    }

    override fun onFailure(response: JSONObject?) {
        callback?.onFailure(0)
    }

}
