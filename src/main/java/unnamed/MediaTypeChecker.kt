package unnamed

import kotlin.jvm.JvmStatic

object MediaTypeChecker {

    @JvmStatic
    fun isMediaType(type: TypeInfo): Boolean {
        return MediaTypeUtils.isMediaType(type)
    }
}
