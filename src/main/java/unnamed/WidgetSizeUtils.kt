package unnamed

import android.content.Context
import android.util.Size
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

/**
 * 小组件尺寸与比例相关的运算与映射工具。
 */
object WidgetSizeUtils {

    private val RATIO_1_1: String get() = StringDecoder.decode("")
    private val RATIO_1_1_S1: String get() = StringDecoder.decode("")
    private val RATIO_1_1_S2: String get() = StringDecoder.decode("")
    private val RATIO_1_1_S3: String get() = StringDecoder.decode("")
    private val RATIO_2_1: String get() = StringDecoder.decode("")
    private val RATIO_1_2: String get() = StringDecoder.decode("")
    private val RATIO_16_9: String get() = StringDecoder.decode("")

    fun toSize(ratio: String): Size {
        return when (ratio) {
            RATIO_1_1_S1 -> Size(1, 1)
            RATIO_1_1_S2 -> Size(1, 1)
            RATIO_2_1 -> Size(2, 1)
            RATIO_1_2 -> Size(1, 2)
            RATIO_16_9 -> Size(16, 9)
            RATIO_1_1 -> Size(1, 1)
            else -> Size(1, 1)
        }
    }

    fun getPaddingDimens(context: Context, ratio: String): IntArray {
        return when (ratio) {
            RATIO_2_1 -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.mv4g),
                context.getDimensionPixelSize2(R.dimen.ii_z)
            )

            RATIO_1_2 -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.ii_z),
                context.getDimensionPixelSize2(R.dimen.mv4g)
            )

            RATIO_1_1_S1 -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.lczh),
                context.getDimensionPixelSize2(R.dimen.wwd0)
            )

            RATIO_1_1_S2 -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.lczh),
                context.getDimensionPixelSize2(R.dimen.lc00)
            )

            RATIO_16_9 -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.lczh),
                context.getDimensionPixelSize2(R.dimen.mv10)
            )

            else -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.mv4g),
                context.getDimensionPixelSize2(R.dimen.mv4g)
            )
        }
    }

    fun isSupportedRatio(ratio: String): Boolean {
        return ratio == RATIO_1_1 || ratio == RATIO_2_1 || ratio == RATIO_1_2
    }

    fun matchesRatio(spec: SizeSpec, ratio: String): Boolean {
        return if ((spec.ratio == RATIO_1_2 || spec.ratio == RATIO_2_1) && ratio == RATIO_1_1) {
            true
        } else {
            spec.ratio == ratio
        }
    }

    fun getRatioLabel(ratio: String): String {
        return when (ratio) {
            RATIO_1_1,
            RATIO_2_1,
            RATIO_1_2 -> StringDecoder.decode("")

            RATIO_16_9 -> StringDecoder.decode("")
            RATIO_1_1_S2 -> StringDecoder.decode("")
            RATIO_1_1_S1 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    fun getRatioScale(ratio: String): FloatArray {
        val scale = FloatArray(2)
        when (ratio) {
            RATIO_1_1, RATIO_1_1_S3, RATIO_2_1, RATIO_1_2 -> {
                scale[0] = 0.457f
                scale[1] = 0.457f
            }

            RATIO_16_9 -> {
                scale[0] = 0.443f
                scale[1] = 0.443f
            }

            RATIO_1_1_S2 -> {
                scale[0] = 0.407f
                scale[1] = 0.407f
            }
        }
        return scale
    }

    fun getRatioDescription(ratio: String): String {
        return when (ratio) {
            RATIO_1_1,
            RATIO_2_1,
            RATIO_1_2 -> StringDecoder.decode("")

            RATIO_16_9 -> StringDecoder.decode("")
            RATIO_1_1_S2 -> StringDecoder.decode("")
            RATIO_1_1_S1 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    fun getPaddingForRatio(context: Context, ratio: String): IntArray {
        return when (ratio) {
            RATIO_1_1, RATIO_2_1, RATIO_1_2 -> intArrayOf(
                context.getDimensionPixelSize2(R.dimen.mv4g),
                context.getDimensionPixelSize2(R.dimen.mv4g)
            )

            else -> getPaddingDimens(context, ratio)
        }
    }
}
