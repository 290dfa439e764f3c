package unnamed

/** Small helpers for sets. */
object SetUtils {
    /** Adds every element of [elements] to [target]; whether the set changed. */
    @JvmStatic
    fun <T> addAll(target: MutableSet<T>, elements: Iterable<T>): Boolean {
        var changed = false
        // or does not short-circuit, so every element is added even after a change.
        for (element in elements) changed = target.add(element) or changed
        return changed
    }
}
