package unnamed

/** An avatar list page that follows the shared corner switch. */
interface AvatarListView {
    fun setCornerMode(cornerMode: Int)
}
