package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum

/** The island pet of a widget code; [IslandPetEnum.Null] for a code that names none. */
object IslandPetMapper {
    /**
     * Null is skipped in the search and used only as the fallback, so the first other pet with the
     * code wins.
     */
    @JvmStatic
    fun fromCode(widgetCode: String): IslandPetEnum =
        IslandPetEnum.values().firstOrNull { it != IslandPetEnum.Null && it.widgetCode == widgetCode } ?: IslandPetEnum.Null

    /**
     * Same lookup as fromCode under another name.
     */
    @JvmStatic
    fun petFromCode(widgetCode: String): IslandPetEnum = fromCode(widgetCode)

    /** The pet saved as selected (stored by its widget code). */
    @JvmStatic
    fun parse(selected: String): IslandPetEnum = fromCode(selected)
}
