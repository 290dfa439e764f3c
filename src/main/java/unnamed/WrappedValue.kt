package unnamed

/** Another name of [ValueHolder]. */
typealias WrappedValue<T> = ValueHolder<T>
