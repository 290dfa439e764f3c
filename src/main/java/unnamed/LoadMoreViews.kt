package unnamed

/** The list footer under the names the other list screens use: the same load-more view as [AdRequest]. */
typealias LoadMoreFooter = AdRequest
/**
 * All four names are the one type AdRequest, so changing it changes every footer.
 */
typealias LoadMoreFooterView = AdRequest
typealias WallpaperLoadMoreView = AdRequest
typealias ItemDecoration = AdRequest
