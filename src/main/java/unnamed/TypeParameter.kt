package unnamed

/** A type parameter: kotlin-reflect's descriptor. */
typealias TypeParameter = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
