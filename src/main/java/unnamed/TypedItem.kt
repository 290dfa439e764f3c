package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A list item that names its view type: the multi-type adapters' MultiItemEntity. */
typealias TypedItem = MultiItemEntity
