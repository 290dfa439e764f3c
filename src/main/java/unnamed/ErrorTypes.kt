package unnamed

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/** Makes the error types that stand for values whose type can't be resolved. */
object ErrorTypes {
    /**
     * Every type made here is of kind ERROR_CONSTANT_VALUE and carries the given message.
     */
    @JvmStatic
    fun createErrorType(message: String): ErrorTypeResult =
        ErrorUtils.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, message)
}
