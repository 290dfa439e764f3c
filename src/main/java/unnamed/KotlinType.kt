package unnamed

/** A Kotlin type: kotlin-reflect's. */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
