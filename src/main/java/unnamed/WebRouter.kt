package unnamed

/** The VIP page's name for the SDK's web-page entry that [TextDialogHelper] and [LogUtil.open] open. */
typealias WebRouter = LogUtil
