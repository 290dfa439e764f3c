package unnamed

import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

/** The pull-to-refresh layout that listeners and header creators are handed: SmartRefreshLayout's RefreshLayout. */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout

/** The same refresh layout under the names the header creators and list fragments use. */
typealias RefreshLayoutRef = com.scwang.smart.refresh.layout.api.RefreshLayout
/**
 * All three aliases name the same type, so values pass between them without casts.
 */
typealias RefreshContainer = com.scwang.smart.refresh.layout.api.RefreshLayout

/** The refresh layout's header and footer: SmartRefreshLayout's RefreshHeader and RefreshFooter. */
typealias RefreshHeaderView = RefreshHeader
/**
 * Plain aliases with no wrapping, so library methods apply directly.
 */
typealias RefreshFooterView = RefreshFooter
