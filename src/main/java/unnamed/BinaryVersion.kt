package unnamed

/** A version of a binary format, major.minor.patch. */
abstract class BinaryVersion(vararg numbers: Int) {

    /**
     * A missing number becomes -1: BinaryVersion(1, 4) is major 1, minor 4, patch -1.
     */
    val major: Int = numbers.getOrElse(0) { UNKNOWN }
    val minor: Int = numbers.getOrElse(1) { UNKNOWN }
    val patch: Int = numbers.getOrElse(2) { UNKNOWN }

    /** Whether a reader of this version can read the format. */
    abstract val isCompatible: Boolean

    /** Same major version, and a minor version no newer than [ourVersion]'s (0.x must match exactly). */
    protected fun isCompatibleTo(ourVersion: BinaryVersion): Boolean =
        if (major == 0) ourVersion.major == 0 && minor == ourVersion.minor
        else major == ourVersion.major && minor <= ourVersion.minor

    /**
     * Only an unknown major prints "unknown"; other missing parts print as -1, e.g. "1.4.-1".
     */
    override fun toString(): String = if (major == UNKNOWN) "unknown" else "$major.$minor.$patch"

    private companion object {
        const val UNKNOWN = -1
    }
}
