package unnamed

/** A constant value and the type it has in a module. */
abstract class ValueHolder<out T>(open val value: T) {

    /** The value's type; by default the one [createType] makes. */
    open fun getType(module: ModuleDescriptor): KotlinType = createType(module)

    /** The type of a value that has none of its own: an error type named after the value. */
    open fun createType(module: ModuleDescriptor): ErrorTypeResult = ErrorTypes.createErrorType(toString())

    /**
     * createType names its error type with this text, e.g. a value of 42 gives a type named "42".
     */
    override fun toString(): String = value.toString()
}
