package unnamed

/** 一页头像列表：圆角开关变化时由 [AvatarListListener] 通知 */
interface AvatarListView {
    /**
     * Receives each new corner mode while the page is registered.
     */
    fun setCornerMode(cornerMode: Int)
}
