/*
 * Callback that reports the chosen rating together with any selected tag text and tag ids.
 */
package com.zomato.crystal.view.snippets.viewholder

interface RatingInteraction {
    fun onSelectionChanged(tagText: String?, tagIdList: ArrayList<Int>?, rating: Int)
}
