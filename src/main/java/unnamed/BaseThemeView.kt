package unnamed

/**
 * A part of the theme pages built from code: [execute] builds its views (by default its fragments and
 * pager), sets up its listeners (by default on its tabs) and loads its data; [onRelease] lets it go.
 */
abstract class BaseThemeView {

    /**
     * Order matters: listeners attach to the views built first, and data loads into them last.
     */
    fun execute() {
        initViews()
        setupListeners()
        loadData()
    }

    /** Builds the views: by default the fragments and their pager. */
    open fun initViews() {
        populateFragments()
        setupViewPager()
    }

    open fun setupListeners() = addTabListener()

    open fun loadData() {}

    open fun populateFragments() {}

    open fun setupViewPager() {}

    open fun addTabListener() {}

    /**
     * Release defaults to detach, so an override of onRelease skips onDetach unless it calls it.
     */
    open fun onRelease() = onDetach()

    open fun onDetach() {}
}
