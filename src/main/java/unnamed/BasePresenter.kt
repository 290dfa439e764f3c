package unnamed

/** The presenter half of a page, handed to its [BaseView]. */
interface BasePresenter
