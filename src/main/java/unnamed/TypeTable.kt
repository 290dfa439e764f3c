package unnamed

/** The types of a metadata message: kotlin-reflect's table. */
typealias TypeTable = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
