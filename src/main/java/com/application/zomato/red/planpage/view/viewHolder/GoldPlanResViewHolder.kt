package com.application.zomato.red.planpage.view.viewHolder

import com.application.zomato.databinding.RatingSnippetBinding3
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.GoldTilesViewModel
import com.application.zomato.red.data.DeeplinkRestaurantCompact
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

/**
 * The gold plan restaurant tiles row (layout_gold_plan_res): the binding already holds the view
 * model, and each bound item goes to it.
 */
class GoldPlanResViewHolder(binding: RatingSnippetBinding3, viewModel: GoldTilesViewModel) :
    BindingViewHolder<BaseHRVRestaurantData<DeeplinkRestaurantCompact>, GoldTilesViewModel>(binding, viewModel)
