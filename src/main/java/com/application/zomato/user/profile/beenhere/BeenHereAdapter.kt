/*
 * Builds the rows of a paged list of restaurants by reusing GoOutAdapter and choosing only the
 * view holders: view type 1015 gets a NitroOverlayHolder, view type 1021 (the type BeenHereItem
 * reports) gets a BeenHereViewHolder wired to the interaction, and any other type goes to the
 * parent.
 */
package com.application.zomato.user.profile.beenhere

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.goout.GoOutAdapter
import com.application.zomato.user.profile.beenhere.rv.BeenHereItemViewModel
import com.application.zomato.user.profile.beenhere.rv.BeenHereViewHolder
import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.ui.android.overlay.NitroOverlayHolder
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class BeenHereAdapter(val interaction: BeenHereItemViewModel.Interaction) : GoOutAdapter<DiffableItem>() {

    init {
        // The adapter's own overlay data gets size type 3 at construction, before any list is
        // submitted.
        overlayData.sizeType = 3
    }

    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *> {
        return when (viewType) {
            // overlay view type
            1015 ->
                NitroOverlayHolder(parent.context)
            // view type of BeenHereItem
            1021 ->
                BeenHereViewHolder.from(parent, interaction)
            else ->
                super.createViewHolder(parent, viewType)
        }
    }
}
