/*
 * Holds app-wide settings as mutable properties of one Kotlin object, so every reader and writer
 * in the process shares the same values. Each property can be written directly or through its
 * matching set function. The @JvmName annotations give those functions JVM names starting with
 * assign, which keeps them from clashing with the setX accessors Kotlin already generates for the
 * var properties. The dressing property reads accent, so a change to accent shows up there at
 * once.
 */
package unnamed

/**
 * 应用全局配置项。
 * 不持久化：每次重启会回到默认值。
 */
object AppSettings {

    var enabled: Boolean = false

    var nameText: String = ""

    var payload: String = ""

    /**
     * Defaults to 100; setCount stores any Int, including zero or negative values, without
     * checking.
     */
    var count: Int = 100

    /**
     * These text fields all start empty, so a reader sees empty text until something assigns them.
     */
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

    /** The alternative case-number text (the one beside [note]) under the name the nature page reads. */
    val dressing: String
        get() = accent

    /** The start-up code sets the values through these calls. */
    @JvmName("assignEnabled") fun setEnabled(value: Boolean) { enabled = value }
    /**
     * Each assign function only stores its argument, with no validation or trimming; writing the
     * property directly has the same effect.
     */
    @JvmName("assignNameText") fun setNameText(value: String) { nameText = value }
    @JvmName("assignPayload") fun setPayload(value: String) { payload = value }
    @JvmName("assignCount") fun setCount(value: Int) { count = value }
    @JvmName("assignTitle") fun setTitle(value: String) { title = value }
    @JvmName("assignDetail") fun setDetail(value: String) { detail = value }
    @JvmName("assignSummary") fun setSummary(value: String) { summary = value }
    @JvmName("assignTagline") fun setTagline(value: String) { tagline = value }
    @JvmName("assignFooter") fun setFooter(value: String) { footer = value }
    @JvmName("assignBadge") fun setBadge(value: String) { badge = value }
    @JvmName("assignIconName") fun setIconName(value: String) { iconName = value }
    @JvmName("assignHint") fun setHint(value: String) { hint = value }
    @JvmName("assignCaption") fun setCaption(value: String) { caption = value }
    @JvmName("assignSubtitle") fun setSubtitle(value: String) { subtitle = value }
    @JvmName("assignActionLabel") fun setActionLabel(value: String) { actionLabel = value }
    @JvmName("assignExtraText") fun setExtraText(value: String) { extraText = value }
    @JvmName("assignPrimaryText") fun setPrimaryText(value: String) { primaryText = value }
    @JvmName("assignSecondaryText") fun setSecondaryText(value: String) { secondaryText = value }
    @JvmName("assignLinkUrl") fun setLinkUrl(value: String) { linkUrl = value }
    /**
     * Setting accent also changes what dressing returns, since dressing has no field of its own.
     */
    @JvmName("assignAccent") fun setAccent(value: String) { accent = value }
    @JvmName("assignNote") fun setNote(value: String) { note = value }
}
