/*
 * Supplies the list row for HomeSmallCardData items. It inflates a title/subtitle layout through
 * data binding, removes the container's elevation and hides the icon, and sets the container
 * height to 70% of the screen width. It tells the optional listener that height, then pairs the
 * binding with a new HomeSmallCardViewModel in a BindingViewHolder.
 */
package com.application.zomato.collections.v14.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.collections.v14.interfaces.CollectionPositionListener
import com.application.zomato.databinding.IconTextBinding
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

/**
 * A null callback is allowed; the height is then simply not reported.
 */
class CollectionSmallCardViewRenderer(val callback: CollectionPositionListener?) :
    DataBindingViewRenderer<HomeSmallCardData, BindingViewHolder<HomeSmallCardData, HomeSmallCardViewModel>>(HomeSmallCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<HomeSmallCardData, HomeSmallCardViewModel> {

        // The cast requires this layout to generate IconTextBinding; any other binding class
        // throws ClassCastException here.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.collection_header_title_subtitle,
            parent,
            false,
            null
        ) as IconTextBinding

        binding.container.elevation = 0f
        binding.iconView.visibility = View.GONE

        // Example: a 1080 px wide screen gives 1080 * 0.7 = 756 px.
        val heightInt = (ViewUtils.getScreenWidth() * 0.7).toInt()
        // Keeps the inflated container's own params and changes only their height; if it has none,
        // new full-width FrameLayout params are built.
        val layoutParams =
            binding.container.layoutParams?.also {
                it.height = heightInt
            } ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                heightInt
            )
        // Runs on every view-holder creation, before the params are applied.
        callback?.onPositionSelected(heightInt)

        binding.container.layoutParams = layoutParams

        val viewModel = HomeSmallCardViewModel()
        binding.setViewModel(viewModel)
        return BindingViewHolder<HomeSmallCardData, HomeSmallCardViewModel>(binding, viewModel)
    }
}
