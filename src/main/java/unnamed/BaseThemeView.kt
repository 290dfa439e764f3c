package unnamed

/**
 * A part of the theme pages built from code: [execute] fills its fragments, sets up its pager and
 * listens to its tabs; [onRelease] lets it go.
 */
abstract class BaseThemeView {

    fun execute() {
        populateFragments()
        setupViewPager()
        addTabListener()
    }

    open fun populateFragments() {}

    open fun setupViewPager() {}

    open fun addTabListener() {}

    open fun onRelease() = onDetach()

    open fun onDetach() {}
}
