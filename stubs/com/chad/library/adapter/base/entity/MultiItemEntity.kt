// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: an item that names its view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
