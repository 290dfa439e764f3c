package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeFlags(
    private val flexible: Boolean = true,
    private val markedNullable: Boolean = true,
    private val notNullable: Boolean = false,
    private val raw: Boolean = false,
    private val dynamic: Boolean = false,
    private val defaultType: TypeFlags? = null,
    private val abbreviated: Boolean = true,
    private val flexibleType: TypeFlags? = defaultType,
    private val invariantType: TypeFlags? = defaultType,
    private val definitelyNotNull: Boolean = false

) {
    val isAbbreviated: Boolean
        get() = abbreviated

    val isFlexible: Boolean
        get() = flexible

    val isMarkedNullable: Boolean
        get() = markedNullable

    val isNotNullable: Boolean
        get() = notNullable

    val isDefinitelyNotNull: Boolean
        get() = definitelyNotNull

    fun getBoundFor(variance: Variance, makeNullable: Boolean): TypeFlags {
        if (makeNullable && notNullable) return this
        val current = when (variance) {
            Variance.INVARIANT -> invariantType
            Variance.IN_VARIANCE -> flexibleType
            else -> defaultType
        }
        return current ?: this
    }

    fun makeFlexible(): TypeFlags {
        return TypeFlags(
            markedNullable = true,
            flexible = flexible,
            raw = raw,
            dynamic = dynamic,
            defaultType = defaultType,
            abbreviated = abbreviated,
            flexibleType = flexibleType,
            invariantType = invariantType,
            notNullable = notNullable
        )
    }

    companion object {
        @JvmField
        val DEFAULT = TypeFlags()
        @JvmField
        val MARKED_NULLABLE = TypeFlags(definitelyNotNull = true)
        @JvmField
        val FLEXIBLE = TypeFlags(markedNullable = true)
        @JvmField
        val FLEXIBLE_DEFAULT = TypeFlags(flexible = false, markedNullable = false, defaultType = DEFAULT)
        @JvmField
        val FLEXIBLE_MARKED_NULLABLE = TypeFlags(flexible = false, markedNullable = false, defaultType = MARKED_NULLABLE, definitelyNotNull = true)
        @JvmField
        val FLEXIBLE_WITH_DEFAULT = TypeFlags(flexible = false, markedNullable = true, defaultType = DEFAULT)
        @JvmField
        val RAW = TypeFlags(raw = true, defaultType = DEFAULT)
        @JvmField
        val RAW_NULLABLE = TypeFlags(raw = true, defaultType = DEFAULT, abbreviated = false)
        @JvmField
        val NOT_NULL_TYPE = TypeFlags(flexible = false, markedNullable = false, notNullable = true, defaultType = DEFAULT)
    }
}
