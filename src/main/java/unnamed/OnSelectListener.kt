package unnamed

/** Hears which item of a list of choices was picked, by its position. */
interface OnSelectListener {
    fun onSelect(position: Int)
}
