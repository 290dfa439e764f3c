package unnamed

/** Hears the gender picked in the gender dialog; null when none was picked. */
interface OnGenderSelectedListener {
    fun onSelected(desc: String?)

    /**
     * Forwards to onSelected, so an implementer needs only that method.
     */
    fun onGenderSelected(gender: String?) = onSelected(gender)
}
