package unnamed

/*
 * The kotlin-reflect descriptor types that the copied member-scope code names without their package
 * (dependency org.jetbrains.kotlin:kotlin-reflect).
 */

/** A name in Kotlin's descriptor model. */
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name

/** A classifier's name, as the scope utilities collect it. */
typealias ClassifierName = kotlin.reflect.jvm.internal.impl.name.Name

/** Where a lookup comes from. */
typealias LookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

/** The kinds of descriptor that a scope query asks for. */
typealias DescriptorKindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter

/** A scope's members. */
typealias MemberScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** Any declaration. */
typealias NodeBase = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/** A property, as a scope's variables are. */
typealias VariableDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

/** A classifier (class or type alias), as a scope finds it by name. */
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor

/** A function, as a scope's functions are. */
typealias ScriptNode = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
