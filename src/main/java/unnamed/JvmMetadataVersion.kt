/*
 * Holds a version number and judges whether it is compatible with 1.6.0. 1.0 is always rejected.
 * Strict mode defers to isCompatibleTo, and lenient mode accepts major 1 with minor up to 7.
 */
package unnamed

import kotlin.jvm.JvmField

class JvmMetadataVersion(versionArray: IntArray, private val isStrictSemantics: Boolean) : BinaryVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(numbers, false)

    override val isCompatible: Boolean
        get() {
            if (major == 1 && minor == 0) return false

            return if (isStrictSemantics) {
                isCompatibleTo(VERSION_1_6_0)
            } else {
                // Lenient example: 1.7.5 passes because 7 <= 6 + 1, and 1.8.0 fails.
                major == VERSION_1_6_0.major && minor <= VERSION_1_6_0.minor + 1
            }
        }

    companion object {

        @JvmField
        val VERSION_1_6_0 = JvmMetadataVersion(1, 6, 0)

        @JvmField
        val INVALID_VERSION = JvmMetadataVersion()
    }

}
