package com.library.zomato.ordering.menucart.rv.viewholders

// Turns a height in pixels into an animation duration, scaled by the view holder's factor.
private class NutritionalHideChildrenDuration(private val viewHolder: NutritionalDataViewHolder) : (Int) -> Long {
    /**
     * Same dp-based duration multiplied by visibilityState; a value of 0 gives zero duration.
     */
    override fun invoke(height: Int) = viewHolder.visibilityState * (height / viewHolder.itemView.resources.displayMetrics.density).toLong()
}
