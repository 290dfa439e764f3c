package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

/** The constructor of a type: its parameters, supertypes and built-ins. */
interface TypeDescriptor {
    fun getParameters(): List<TypeParameter>
    fun getSupertypes(): Collection<KotlinType>
    /**
     * Nullable: a type may have no companion object.
     */
    fun getCompanionObject(): ClassifierDescriptor?
    fun isDenotable(): Boolean
    fun getDefaultType(): KotlinBuiltIns
    fun substitute(kotlinTypeRefiner: KotlinTypeRefiner): TypeDescriptor
}
