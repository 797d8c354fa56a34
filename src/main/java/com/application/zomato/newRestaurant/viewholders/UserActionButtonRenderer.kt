/*
 * Creates and rebinds rows that show a user action button. Each new holder inflates the info-bar
 * button layout, binds it, and gets its own view model built with the interaction listener.
 * Partial updates send new button data through payloads.
 */
package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.IconTextHeaderBinding
import com.application.zomato.newRestaurant.viewmodel.UserActionButtonViewModel
import com.library.zomato.ordering.data.UserActionButton
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class UserActionButtonRenderer(
    val interactionListener: RestaurantActions?
) : DataBindingViewRenderer<UserActionButton, BindingViewHolder<UserActionButton, UserActionButtonViewModel>>(UserActionButton::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<UserActionButton, UserActionButtonViewModel> {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.res_info_bar_button_layout, parent, false)

        // The !! makes creation throw if the inflated layout has no data binding; the binding must
        // be an IconTextHeaderBinding.
        val mBinding = DataBindingUtil.bind<IconTextHeaderBinding>(layoutView)!!

        mBinding.viewModel = UserActionButtonViewModel(null, interactionListener)

        return BindingViewHolder<UserActionButton, UserActionButtonViewModel>(mBinding, mBinding.viewModel)
    }
    override fun rebindView(
        item: UserActionButton,
        holder: BindingViewHolder<UserActionButton, UserActionButtonViewModel>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Only payloads that are UserActionButton items are used, each passed to setData in order,
        // so with several the last one is what the row shows; a null holder skips them all.
        payloads.forEach { itr ->
            val mData = itr as? UserActionButton
            if (mData != null && holder != null) {
                holder.setData(mData)
            }
        }
    }
}
