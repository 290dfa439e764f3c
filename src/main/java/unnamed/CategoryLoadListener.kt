package unnamed

import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

interface CategoryLoadListener: BaseCallback {
    fun onCategoriesLoaded(categories: java.util.ArrayList<CategoryBean>)

    /** 分类加载状态变化 */
    fun onLoadingStateChanged(state: Int) {}
}
