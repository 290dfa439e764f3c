package unnamed

import android.content.Context
import android.widget.CheckBox
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONObject

/**
 * 一次购买：商品、支付方式、协议勾选、埋点与结果回调。由 PayManager 发起支付。
 */
class PayTask2(val context: Context, val goods: VipProductBean) {

    private var callback: ResultCallback2<Int, Int>? = null
    private var helper: EventHelper? = null
    private var payHelper: AliPayHelper? = null
    private var checkBox: CheckBox? = null
    private var extraInfo: String = ""

    /** 支付方式 */
    var payType: Int = 0
        @JvmName("assignPayType") set

    var resultCallback: ResultCallback2<Int, Int>?
        get() = callback
        @JvmName("assignResultCallback") set(value) {
            callback = value
        }

    val eventHelper: EventHelper? get() = helper
    val aliPayHelper: AliPayHelper? get() = payHelper
    val agreeCheckBox: CheckBox? get() = checkBox
    val extra: String get() = extraInfo

    /** 支付模式：商品的签约类型（连续订阅或单次购买） */
    val payMode: Int get() = payMode()

    fun payMode(): Int = goods.signType

    fun setPayType(type: Int) {
        payType = type
    }

    fun setCallback(callback: ResultCallback2<Int, Int>?) {
        this.callback = callback
    }

    fun setResultCallback(callback: ResultCallback2<Int, Int>?) = setCallback(callback)

    fun setEventHelper(helper: EventHelper?) {
        this.helper = helper
    }

    fun attachEventHelper(helper: EventHelper?) = setEventHelper(helper)

    fun setAliPayHelper(helper: AliPayHelper?) {
        payHelper = helper
    }

    fun setAgreeCheckBox(box: CheckBox?) {
        checkBox = box
    }

    fun setExtra(extra: String) {
        extraInfo = extra
    }

    /** 订单附加信息的组装 */
    class ExtraBuilder {
        fun buildExtra(beanType: BeanType, execId: String): String =
            JSONObject().put("type", beanType.code).put("id", execId).toString()
    }

    companion object {
        @JvmStatic
        val instance = ExtraBuilder()
    }
}
