/*
 * Builds RecyclerView holders for snippet rows: a footer, a header, a location video snippet and a
 * nitro overlay, with null for any other view type. SnippetInteraction gathers the listener
 * interfaces these rows use. The interaction field is typed more loosely and cast per row, so a
 * row whose interface is missing gets a null listener or drops its actions.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.AbstractEditorialReviewBinding
import com.application.zomato.newRestaurant.editorialReview.viewHolder.LocationVideoSnippetVH
import com.application.zomato.newRestaurant.editorialReview.viewModel.HeaderViewModel
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideoSnippetVM
import com.application.zomato.user.profile.viewHolder.NitroOverlayViewHolder
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.databinding.FooterBinding
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions

class SnippetAdapter(val interaction: DeprecatedInteractions) : MvvmRecyclerAdapter<RecyclerItem>() {
    /**
     * Implementing SnippetInteraction is the only way footer actions arrive, since
     * FooterInteractionAdapter forwards only to that type.
     */
    interface SnippetInteraction : DeprecatedInteractions, LocationVideoSnippetVM.VideoActionListener, BaseNitroOverlay.OverlayClickInterface<NitroOverlayData>, FooterViewModel.ActionListener
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>? {
        // vh stays null for unlisted types, so view types that EditorialReviewAdapter handles,
        // such as 1005, produce no holder here.
        var vh: BindingViewHolder<*, *>? = null
        when (viewType) {
            999 -> {
                val b = DataBindingUtil.inflate<FooterBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_home_footer,
                    parent,
                    false,
                    null
                )
                // Unlike EditorialReviewAdapter, there is no fallback listener: actions go through
                // FooterInteractionAdapter, which reads interaction at click time.
                val t = FooterViewModel(
                    FooterInteractionAdapter(
                        this
                    )
                )
                b.setViewModel(t)
                vh = BindingViewHolder<Any, FooterViewModel>(b, b.mViewModel)
            }
            1020 -> {
                val b = DataBindingUtil.inflate<AbstractEditorialReviewBinding>(LayoutInflater.from(parent.context), R.layout.sneakpeek_header, parent, false)
                val t = HeaderViewModel()
                b.viewModel = t
                // The holder takes its view model back from the binding, the same HeaderViewModel
                // assigned just above.
                vh = BindingViewHolder<Any, HeaderViewModel>(b, b.viewModel)
            }
            1014 -> {
                // limitedInteraction is null when interaction lacks VideoActionListener, and that
                // null is passed to LocationVideoSnippetVH.get as is.
                val limitedInteraction = interaction as? LocationVideoSnippetVM.VideoActionListener
                vh = LocationVideoSnippetVH.get(parent, limitedInteraction)
            }
            1015 -> {
                // The overlay holder receives the whole interaction, not a cast view of it.
                vh = NitroOverlayViewHolder.create(parent, interaction)
            }
        }
        return vh
    }
}
