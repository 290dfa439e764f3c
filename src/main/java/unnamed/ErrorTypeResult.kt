package unnamed

/** A simple (non-flexible) type, an error type among them: kotlin-reflect's. */
typealias ErrorTypeResult = kotlin.reflect.jvm.internal.impl.types.SimpleType
