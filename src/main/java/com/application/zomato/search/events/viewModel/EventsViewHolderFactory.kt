/*
 * Adapter for the events screen that turns each view type into a binding view holder with its own
 * view model. It is given one DeprecatedInteractions object, usually EventsViewModel, and casts it
 * to the callback interface that each row needs. A view type not handled below produces a null
 * holder.
 */
package com.application.zomato.search.events.viewModel

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.SearchEventTextBinding
import com.application.zomato.databinding.SearchEventsBinding2
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import com.application.zomato.newRestaurant.viewmodel.RestaurantRecyclerViewModel
import com.application.zomato.search.events.viewHolder.DatePickerViewHolder
import com.application.zomato.search.events.viewHolder.SnippetViewHolder
import com.application.zomato.user.profile.viewHolder.NitroOverlayViewHolder
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.databinding.FooterBinding
import com.zomato.ui.android.databinding.TouchRecyclerBinding
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.recyclerview.GridRecyclerRenderer
import com.zomato.ui.android.recyclerView.RecyclerItemDecoration
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.recyclerview.CenterSnapHelper2
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter

class EventsViewHolderFactory(val listener: DeprecatedInteractions?) : MvvmRecyclerAdapter<RecyclerItem>() {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>? {
        // Stays null for any view type that none of the branches below handles.
        var holder: BindingViewHolder<*, *>? = null

        when (viewType) {
            // Horizontal restaurant list
            127 -> {
                val viewModel = RestaurantRecyclerViewModel(listener)
                // attachToParent is false because RecyclerView attaches the view itself later.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_rv_list, parent, false)
                // The !! throws if the inflated layout has no data binding.
                val binding = DataBindingUtil.bind<TouchRecyclerBinding>(view)!!
                binding.setData(viewModel)
                val renderer = GridRecyclerRenderer<RecyclerItem>(binding, viewModel)
                // The snap helper makes the horizontal list settle with an item centered after a
                // fling.
                CenterSnapHelper2().attachToRecyclerView(renderer.getRecyclerView())
                val layoutParams = renderer.getRecyclerView().layoutParams
                if (layoutParams != null) {
                    // A row of fixed height keeps the nested horizontal list the same size as
                    // other CTL lists.
                    layoutParams.height = CtlViewHolder.listHeight
                }
                renderer.getRecyclerView().addItemDecoration(RecyclerItemDecoration())
                holder = renderer
            }
            // Event snippet
            1024 -> {
                // If the listener is not an EventClickListener, the cast gives null and taps on
                // the snippet are ignored.
                val eventClickListener = listener as? EventViewModel.EventClickListener
                val inflater = LayoutInflater.from(parent.context)
                val binding = SearchEventsBinding2.inflate(inflater, parent, false)
                val viewModel = EventViewModel(eventClickListener)
                binding.setViewModel(viewModel)
                holder = SnippetViewHolder(binding, viewModel)
            }
            // Date picker
            1025 -> {
                // If the listener is not a DateClickCallback, the cast gives null and taps on the
                // picker do nothing.
                val dateClickCallback = listener as? DatePickerViewModel.DateClickCallback
                val inflater = LayoutInflater.from(parent.context)
                val binding = SearchEventTextBinding.inflate(inflater, parent, false)
                val viewModel = DatePickerViewModel(dateClickCallback)
                binding.setViewModel(viewModel)
                holder = DatePickerViewHolder(binding, viewModel)
            }
            // Footer
            999 -> {
                val binding: FooterBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_home_footer, parent, false, null)
                binding.viewModel =
                    FooterViewModel(listener as? FooterViewModel.ActionListener)
                holder = BindingViewHolder<RecyclerItem, FooterViewModel>(
                    binding,
                    binding.viewModel)
            }
            // Overlay
            1015 -> {
                // The overlay holder gets the raw listener, not a cast one.
                holder = NitroOverlayViewHolder.create(parent, listener)
            }
        }

        return holder
    }
}
