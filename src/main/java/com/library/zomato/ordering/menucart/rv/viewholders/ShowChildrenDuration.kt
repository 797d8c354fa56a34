package com.library.zomato.ordering.menucart.rv.viewholders

// Turns a height in pixels into an animation duration.
private class ShowChildrenDuration(private val viewHolder: MenuCustomizationAccordionViewHolder) : (Int) -> Long {
    /**
     * One duration unit per dp of height: 300 px at density 2.0 gives 150.
     */
    override fun invoke(height: Int) = (height / (viewHolder.childContainer?.resources?.displayMetrics?.density ?: 1f)).toLong()
}
