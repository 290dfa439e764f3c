package unnamed

/** Hears the age picked in the age dialog; null when none was picked. */
interface OnAgeSelectedListener {
    fun onSelected(desc: String?)

    /**
     * Forwards to onSelected, so an implementer needs only that method.
     */
    fun onAgeSelected(age: String?) = onSelected(age)
}
