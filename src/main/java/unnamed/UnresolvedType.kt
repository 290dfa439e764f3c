package unnamed

abstract class UnresolvedType : ValueHolder<Unit>(Unit) {
    override val value: Unit
        get() = throw UnsupportedOperationException()

    class ErrorType(private val message: String) : UnresolvedType() {
        override fun createType(module: ModuleDescriptor): ErrorTypeResult = ErrorTypes.createErrorType(message)
        override fun toString(): String = message
    }

    companion object {
        fun createErrorType(message: String): UnresolvedType = ErrorType(message)
    }
}
