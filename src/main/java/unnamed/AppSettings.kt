package unnamed

/**
 * 应用全局配置项。
 * 不持久化：每次重启会回到默认值。
 */
object AppSettings {

    /**
     * Values live only in memory and are shared process-wide; writers on different threads get no
     * synchronization here.
     */
    var enabled: Boolean = false

    var nameText: String = ""

    var payload: String = ""

    /**
     * count starts at 100, unlike the other fields.
     */
    var count: Int = 100

    var title: String = ""
    var detail: String = ""
    var summary: String = ""
    var tagline: String = ""
    var footer: String = ""
    var badge: String = ""
    var iconName: String = ""
    var hint: String = ""
    var caption: String = ""
    var subtitle: String = ""
    var actionLabel: String = ""
    var extraText: String = ""
    var primaryText: String = ""
    var secondaryText: String = ""
    var linkUrl: String = ""
    var accent: String = ""
    var note: String = ""
}
