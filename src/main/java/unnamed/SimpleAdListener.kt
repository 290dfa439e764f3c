package unnamed

/**
 * 只关心部分回调时使用的 [AdListener3]
 */
open class SimpleAdListener : AdListener3()
