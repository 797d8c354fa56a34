/*
 * Maps integer view types to view holders for a horizontal restaurant list, pairing each with a
 * view model built from the one shared interaction listener. Some types hand the listener over as
 * it is. Others first narrow it with a safe cast, so a listener without the needed interface gives
 * either no holder or a null listener. Types 1, 2 and 6 share one holder factory and differ only
 * in their view model.
 */
package com.application.zomato.newRestaurant.adapters

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantInfoBinding
import com.application.zomato.databinding.NewRestaurantBinding3
import com.application.zomato.databinding.RatingSnippetBinding3
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import com.application.zomato.newRestaurant.viewholders.ResEditorialReviewVideoVH
import com.application.zomato.newRestaurant.viewholders.SponsoredResViewHolder
import com.application.zomato.newRestaurant.viewmodel.AdsRecyclerViewModel
import com.application.zomato.newRestaurant.viewmodel.ItemSelectionViewModel
import com.application.zomato.newRestaurant.viewmodel.ResEditorialReviewVideoViewModel
import com.application.zomato.newRestaurant.viewmodel.StatusCardSuggestionsViewModel
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.BankOfferViewModel
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.CollectionViewModel
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.GoldTilesViewModel
import com.application.zomato.red.planpage.view.viewHolder.GoldPlanResViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholder.FaqTagViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.databinding.CollectionCardBinding as ItemResCollectionBinding
import com.zomato.restaurantkit.newRestaurant.recyclerview.viewholders.CollectionViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.CollectionViewModel as SimilarViewModel
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.setSizeAndMargins

/**
 * The listener is read each time a holder is created, so reassigning this property affects only
 * holders created after the change.
 */
class RestaurantSectionAdapter(var interactionListener: DeprecatedInteractions?) : MvvmRecyclerAdapter<HorizontalRvListItemData>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>? {
        when (viewType) {
            1 -> return SponsoredResViewHolder.create(parent, AdsRecyclerViewModel(interactionListener))
            2 -> return SponsoredResViewHolder.create(parent, CollectionViewModel(interactionListener))
            4 -> {
                val vm = SimilarViewModel(interactionListener)
                // Inflated with no parent root, unlike types 9 and 10, so the layout_* attributes
                // on the layout's root are not turned into layout params.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_res_collection,
                    null,
                    false,
                    null) as ItemResCollectionBinding
                binding.setViewModel(vm)
                return CollectionViewHolder(binding)
            }
            6 -> return SponsoredResViewHolder.create(parent, BankOfferViewModel(interactionListener))
            7 -> {
                // Unlike type 4, the view model here is created after inflation, and a plain
                // BindingViewHolder carries both the binding and the view model.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_status_card_res_suggestion,
                    null,
                    false,
                    null) as RestaurantInfoBinding
                val vm = StatusCardSuggestionsViewModel(interactionListener)
                binding.setViewModel(vm)
                return BindingViewHolder<Any?, StatusCardSuggestionsViewModel>(binding, vm)
            }
            // Yields null, and so no holder, when the listener does not implement
            // FullScreenListener; otherwise the factory gets the listener as that type.
            8 ->
                return (interactionListener as? ResEditorialReviewVideoViewModel.FullScreenListener)
                    ?.let { ResEditorialReviewVideoVH.get(parent, it) }
            9 -> {
                val vm = GoldTilesViewModel(interactionListener)
                // Inflated against parent without attaching it, so the root's layout params are
                // generated for the RecyclerView.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                    R.layout.layout_gold_plan_res,
                    parent,
                    false,
                    null) as RatingSnippetBinding3
                binding.setViewModel(vm)
                return GoldPlanResViewHolder(binding, vm)
            }
            10 -> {
                // This is null when the listener lacks ItemSelectionListener, yet the view model
                // is still built and receives that null.
                val listener = interactionListener as? ItemSelectionViewModel.ItemSelectionListener
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                    R.layout.layout_ctl,
                    parent,
                    false,
                    null) as NewRestaurantBinding3
                val vm = ItemSelectionViewModel(listener)
                binding.setViewModel(vm)
                return CtlViewHolder(binding, vm)
            }
            14 -> {
                // Same narrowing as type 10, so a listener without OnTagClickListener reaches the
                // holder as null; this is the only type inflated without data binding.
                val listener = interactionListener as? FaqTagViewHolder.OnTagClickListener
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.gold_plan_faq_tag_item, parent, false)
                // Sizes the item from the items_per_screen_image_text_type_5 float resource and
                // applies the page-side spacing as both the start and end margin before the holder
                // wraps the view.
                itemView.setSizeAndMargins(
                    getFloatResource(R.dimen.items_per_screen_image_text_type_5, itemView.context),
                    2,
                    marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    marginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
                return FaqTagViewHolder(itemView, listener)
            }
        }
        // Reached for every unmatched view type, such as 3, 5 or 11 to 13, because each matched
        // branch returns.
        return null
    }
}
