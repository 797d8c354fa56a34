/*
 * Recomputes the map padding and then checks a per-page preference flag. If the explorer is not
 * yet marked as played for this page, the shimmer is hidden; otherwise swipe-to-refresh is turned
 * on.
 */
package com.zomato.crystal.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.SharedPrefs

class ObserveLiveData4Relayout(private val fragment: CrystalFragmentV2) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        val fragment = fragment
        fragment.updateMapPadding()
        // The key is "explorer_played" followed by the page id, the same key that ObserveLiveData7
        // sets; a null view model makes the suffix the text "null".
        if (!SharedPrefs.getBoolean("explorer_played" + fragment.viewModel?.getPageId(), false)) {
            fragment.viewModel?.hideShimmer()
        } else {
            fragment.viewModel?.setSwipeRefreshEnabled(true)
        }
    }
}
