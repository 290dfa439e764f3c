package unnamed

import android.content.Context

/** dp to pixel conversion with the context's display density. */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Int, context: Context?): Int {
        // With no context, the system density is used.
        val density = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive dp, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5, so 28 px.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context?): Int = dp2px(dp, context)

    @JvmStatic
    fun dipToPx(dp: Int, context: Context?): Int = dp2px(dp, context)
}

/** dp to pixels, as [DensityUtils.dpToPx]. */
fun dpToPx(dp: Int, context: Context?): Int = DensityUtils.dp2px(dp, context)
