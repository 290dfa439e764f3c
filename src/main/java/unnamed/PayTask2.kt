package unnamed

import android.content.Context
import android.widget.CheckBox
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONObject

/**
 * 一次购买：商品、支付方式、协议勾选、埋点与结果回调。由 PayManager 发起支付。
 */
class PayTask2(val context: Context, val goods: VipProductBean) {

    /**
     * The backing fields are shared by the properties and the setter methods, so both routes
     * change the same value.
     */
    private var callback: ResultCallback2<Int, Int>? = null
    private var helper: EventHelper? = null
    private var payHelper: AliPayHelper? = null
    private var checkBox: CheckBox? = null
    /**
     * Empty until setExtra is called.
     */
    private var extraInfo: String = ""

    /** 支付方式 */
    var payType: PayType = PayType.ALI
        @JvmName("assignPayType") set

    var resultCallback: ResultCallback2<Int, Int>?
        get() = callback
        @JvmName("assignResultCallback") set(value) {
            callback = value
        }

    var eventHelper: EventHelper?
        get() = helper
        @JvmName("assignEventHelper") set(value) { helper = value }
    var aliPayHelper: AliPayHelper?
        get() = payHelper
        @JvmName("assignAliPayHelper") set(value) { payHelper = value }
    var agreeCheckBox: CheckBox?
        get() = checkBox
        @JvmName("assignAgreeCheckBox") set(value) { checkBox = value }
    val extra: String get() = extraInfo

    /** 支付模式：所选的支付渠道，埋点记在 EventHelper.payMode 上 */
    val payMode: PayType get() = payMode()

    /**
     * Same value as payType.
     */
    fun payMode(): PayType = payType

    fun setPayType(type: PayType) {
        payType = type
    }

    fun setCallback(callback: ResultCallback2<Int, Int>?) {
        this.callback = callback
    }

    /**
     * Same as setCallback.
     */
    fun setResultCallback(callback: ResultCallback2<Int, Int>?) = setCallback(callback)

    fun setEventHelper(helper: EventHelper?) {
        this.helper = helper
    }

    /**
     * Same as setEventHelper.
     */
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
        /**
         * For example, an execId of "42" gives {"type":<beanType.code>,"id":"42"}, keys in that
         * order.
         */
        fun buildExtra(beanType: BeanType, execId: String): String =
            JSONObject().put("type", beanType.code).put("id", execId).toString()
    }

    companion object {
        /**
         * The builder holds no state, so one instance serves every caller.
         */
        @JvmStatic
        val instance = ExtraBuilder()
    }
}
