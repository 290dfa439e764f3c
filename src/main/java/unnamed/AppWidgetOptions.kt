package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A widget placed on the home screen: its app widget id, the row of its saved settings, and when it was placed. */
@Entity
data class AppWidgetOptions(
    @PrimaryKey
    val widgetId: Int,
    val rowId: Int,
    val time: Long
) {
    /** The table's key: the app widget id. */
    fun getId(): Int = widgetId
}
