package unnamed

/** A module of declarations: kotlin-reflect's descriptor. */
typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
