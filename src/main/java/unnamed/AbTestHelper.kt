package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.ABType
import kotlin.random.Random

/** A/B tests: each device falls once into group 0 or 1 of each test and stays there. */
object AbTestHelper {
    private const val GROUPS = 2

    /** The device's group in [type], drawn on first use and kept. */
    private fun getGroup(type: ABType): Int {
        // The key is the enum name, so renaming an ABType constant redraws every device's group.
        val key = "ab_test_" + type.name
        val sp = SPUtils.getInstance()
        var group = sp.getInt(key, -1)
        // A missing key reads -1. That value, and any stored one outside 0..GROUPS-1, is redrawn
        // and stored.
        if (group !in 0 until GROUPS) {
            group = Random.nextInt(GROUPS)
            sp.put(key, group)
        }
        return group
    }

    /** Whether the device is in [group] of the test [type]. */
    @JvmStatic
    fun isHit(type: ABType, group: Int): Boolean = getGroup(type) == group
}
