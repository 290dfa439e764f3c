package unnamed

/** A compile-time constant of a declaration. */
interface ConstantDescriptor {

    /** Hears of a constant that fails to load. */
    interface ErrorListener<T>
}
