package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * 图片加载入口（同 [ImageLoader3]）
 */
object GlideLoader {

    /**
     * Each call makes a new ImageLoader3; the same as ImageLoader3.with.
     */
    @JvmStatic
    fun with(context: Context): ImageLoader3 = ImageLoader3.with(context)

    @JvmStatic
    fun with(fragment: Fragment): ImageLoader3 = ImageLoader3.with(fragment)

    @JvmStatic
    fun with(view: View): ImageLoader3 = ImageLoader3.with(view)
}
