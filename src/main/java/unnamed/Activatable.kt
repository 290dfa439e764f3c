package unnamed

interface Activatable {
    val isActive: Boolean
    val session: Session?
}
