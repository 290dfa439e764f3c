package unnamed

import com.dalritro.pipi.wallpaper.pet.PetDetailAct

/**
 * 埋点里的页面标识
 */
object PageConfig {

    /** 宠物详情页 */
    @JvmStatic
    fun getPageId(): String = PetDetailAct::class.java.simpleName
}
