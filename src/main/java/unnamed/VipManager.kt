package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean
import com.dalritro.pipi.wallpaper.base.AppManager

/**
 * 会员状态与新人会员活动
 */
object VipManager {

    private const val KEY_NEW_PEOPLE_VIP_SHOWN = "new_people_vip_shown"

    /** 新人会员活动的配置，拉取到后存放在这里 */
    private var peopleVip: NewPeopleVipBean? = null

    /**
     * Held only in memory: the bean is lost when the process ends, unlike the shown flag.
     */
    @JvmStatic
    fun setPeopleVipBean(bean: NewPeopleVipBean?) {
        peopleVip = bean
    }

    @JvmStatic
    fun getPeopleVipBean(): NewPeopleVipBean? = peopleVip

    /**
     * Read from AppManager on each call, not cached here.
     */
    @JvmStatic
    fun isVip(): Boolean = AppManager.isVip()

    /** 记下新人会员弹窗已展示过 */
    @JvmStatic
    fun markShown() {
        SPUtils.getInstance().put(KEY_NEW_PEOPLE_VIP_SHOWN, true)
    }

}
