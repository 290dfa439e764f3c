package unnamed

/** The widget detail views' helper: each view holds one; the views call none of its members. */
class WidgetDetailHelper
