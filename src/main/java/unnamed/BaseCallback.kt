package unnamed

/** What the list and user callbacks of the presenters have in common: they are all view callbacks. */
interface BaseCallback
