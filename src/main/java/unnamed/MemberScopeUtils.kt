package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Union of the classifier names of all scopes, or null as soon as one scope has none.
 */
fun Iterable<MemberScope>.unionMemberNames(): Set<ClassifierName>? {
    val result = HashSet<ClassifierName>()
    for (scope in this) {
        val names = scope.getClassifierNames() ?: return null
        SetUtils.addAll(result, names)
    }
    return result
}
