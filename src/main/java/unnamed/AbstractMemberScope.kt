package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.alwaysTrue

abstract class AbstractMemberScope : MemberScope {
    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<VariableDescriptor> = emptyList()

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassDescriptor? = null

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<ScriptNode> = emptyList()

    override fun getClassifierNames(): Set<Name>? = null

    override fun recordLookup(name: Name, location: LookupLocation) {
        super<MemberScope>.recordLookup(name, location)
    }

    override fun getVariableNames(): Set<Name> = getContributedDescriptors(DescriptorKindFilter.VARIABLES, alwaysTrue()).filterIsInstance<VariableDescriptor>().map { it.name }.toSet()

    override fun getFunctionNames(): Set<Name> = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, alwaysTrue()).filterIsInstance<FunctionDescriptor>().map { it.name }.toSet()

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<NodeBase> = emptyList()
}
