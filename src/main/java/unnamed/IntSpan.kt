package unnamed

/** The callers' name for a range of indices ([IntRange]), as `String.slice` takes it. */
typealias IntSpan = IntRange
