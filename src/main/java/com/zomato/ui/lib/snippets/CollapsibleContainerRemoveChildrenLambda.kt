package com.zomato.ui.lib.snippets

/**
 * Converts a pixel distance to dp and scales it by the container's step.
 */
internal class CollapsibleContainerRemoveChildrenLambda(
    private val container: CollapsibleContainer
) : (Int) -> Long {

    /**
     * Truncates dp before multiplying: 75 px at density 2.0 gives 37 * step. anchorView must be
     * non-null.
     */
    override fun invoke(distance: Int): Long {
        val view = container.anchorView!!
        return (distance / view.resources.displayMetrics.density).toLong() * container.step
    }
}
