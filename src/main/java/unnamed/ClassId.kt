package unnamed

/** A class named in a constant, with its type. */
interface ClassId {
    /**
     * Gives the type of the class that the constant names.
     */
    fun getType(): KotlinType
}
