package unnamed

/** 选中了第 [position] 项 */
interface OnSelectListener {
    /**
     * position counts from the caller's own list; nothing here checks its range.
     */
    fun onSelect(position: Int)
}
