package unnamed

/**
 * 桌面宠物移动时用的边界（像素）
 */
object PetMotionConfig {

    /** 离左右边缘多近时改为贴边 */
    class Bounds(
        val sideSnapDistance: Int,
        val topOffset: Int,
        val bottomOffset: Int
    )

    /**
     * The top keeps 100 px clear, while the bottom edge may be reached.
     */
    @JvmStatic
    val bounds = Bounds(sideSnapDistance = 100, topOffset = 100, bottomOffset = 0)
}
