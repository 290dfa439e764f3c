package unnamed

import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** A list adapter's load-more part: the adapter library's BaseLoadMoreModule. */
typealias LoadMoreModule = BaseLoadMoreModule
