/*
 * Builds the view holders for the location search list, with one branch for each row type constant
 * from LocationSearchRvData. Each branch inflates or constructs a view and pairs it, or its data
 * binding, with a view model inside a BindingViewHolder. Clicks are wired to click-listener
 * objects built from the adapter or a view model together with a fixed integer. Other classes here
 * report row actions through the public LocationItemListener, which is given once at construction
 * and may be null, so every call through it is null-safe. The share button offset is passed back
 * to the screen only when that listener also implements LocationSearchContract.
 */
package com.library.zomato.ordering.location.search.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.login.v2.ActionClickListener as RoutingClickListener
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.ordering.databinding.ImageItemBinding
import com.library.zomato.ordering.databinding.LocationItemAddAddressBinding
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationV2Binding
import com.library.zomato.ordering.databinding.LocationItemErrorBinding
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.location.search.recyclerview.data.ImageTextSnippetDataType33ItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.AddAddressViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationViewModel2
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.ErrorViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.ImageItemViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.SeeMoreViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.TopSearchV2ViewModel
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.TopSearchViewModel
import com.library.zomato.ordering.location.search.ui.LocationSearchContract
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.NitroHeaderBinding
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel
import com.zomato.ui.android.overlay.NitroOverlayHolder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * The listener is public so that row helpers, such as the delete dialog listener and the sharing
 * snippet interaction, can call it through the adapter; when it is null, their calls are skipped.
 */
class LocationSearchAdapter(val listener: LocationItemListener?) : MvvmRecyclerAdapter<RecyclerItem>() {

    /**
     * Callbacks for row actions, from picking or editing a saved location to the sharing info
     * snippet being shown or dismissed. In these files, deleteLocation is called from the delete
     * dialog's positive button, and onSharingInfoShown and onSharingInfoDismissed from
     * SharingInfoSnippetInteraction.
     */
    interface LocationItemListener : DeprecatedInteractions {
        fun onLocationClicked(locationItem: LocationItemData)
        fun onLocationItemClicked(locationItem: LocationItemData, identifier: String)
        fun onAddAddressClicked()
        fun onCurrentLocationClicked()
        fun deleteLocation(locationItem: LocationItemData)
        fun onEditLocation(locationItem: LocationItemData)
        fun onShareStateChanged(isChecked: Boolean, isSecondaryAddress: Boolean)
        fun showMessage(message: String)
        fun showError(error: String)
        fun onSharingInfoShown()
        fun onSharingInfoDismissed()
    }

    /**
     * Reports the share button's x within the row (its left inside the container plus the
     * container's left) to the search view model; 0 or less means it is not placed yet.
     */
    fun notifyShareButtonPosition(binding: LocationItemLocationBinding) {
        val position = binding.btnShare.left + binding.shareContainer.left
        // For example, a button at 40 inside a container at 600 posts 640, while an unmeasured
        // layout gives 0 and posts nothing; the safe cast also makes this a no-op when the
        // listener is null or is not a LocationSearchContract.
        if (position > 0) {
            (listener as? LocationSearchContract)?.selectedIndex?.postValue(position)
        }
    }

    companion object {
        /**
         * Zero padding for the edge a row type leaves unpadded: the top of the error row and the
         * bottom of the section header.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Every inflation passes attachToRoot false because the RecyclerView attaches the view itself.
     * A viewType that matches no branch still gets a holder, an empty View with no model, so
     * unexpected data renders as nothing instead of failing.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *> {
        // A val assigned exactly once in each branch, which the compiler checks before the return.
        val holder: BindingViewHolder<*, *>

        when (viewType) {
            LocationSearchRvData.NO_RESULT_MSG -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.location_item_error, parent, false)
                // The error row gets side padding on both horizontal edges, no top padding and a
                // small bottom padding.
                val sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
                view.setPadding(
                    sidePadding,
                    DEFAULT_VALUE,
                    sidePadding,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.padding_bit_small)
                )
                // The view model starts empty, and the binding reads it through its data variable.
                val vm = ErrorViewModel()
                val binding = LocationItemErrorBinding.bind(view)
                binding.data = vm
                holder = BindingViewHolder<Any?, Any?>(binding, vm)
            }
            LocationSearchRvData.CURRENT_LOCATION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_current_location, parent, false)
                // Both current-location variants get a click listener built from the adapter and a
                // fixed integer, but each uses a different listener class and view model type.
                val vm = CurrentLocationViewModel2(ClickActionListener(this@LocationSearchAdapter, 9))
                val binding = LocationItemCurrentLocationBinding.bind(view)
                binding.viewmodel = vm
                holder = BindingViewHolder<Any?, Any?>(binding, vm)
            }
            LocationSearchRvData.CURRENT_LOCATION_V2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_current_location_v2, parent, false)
                val vm = CurrentLocationViewModel(SnippetClickListener(this@LocationSearchAdapter, 20))
                val binding = LocationItemCurrentLocationV2Binding.bind(view)
                binding.viewmodel = vm
                holder = BindingViewHolder<Any?, Any?>(binding, vm)
            }
            LocationSearchRvData.ADD_ADDRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_add_address, parent, false)
                val vm = AddAddressViewModel(Type6ClickListener(this@LocationSearchAdapter, 25))
                val binding = LocationItemAddAddressBinding.bind(view)
                binding.viewmodel = vm
                holder = BindingViewHolder<Any?, Any?>(binding, vm)
            }

            LocationSearchRvData.SECTION_HEADER -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_header_layout, parent, false)

                // Header rows get side padding and a top padding of 8 but no bottom padding.
                view.setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                    ResourceHelper.getDimensionPixelSize(R.dimen.nitro_padding_8),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                    DEFAULT_VALUE
                )
                val vm = HeaderViewModel<HeaderItemData>()

                val binding = NitroHeaderBinding.bind(view)
                // The title style and primary text colour are set once per holder, so every header
                // later bound to this holder looks the same.
                binding.titleView.setTextViewType(25)
                binding.titleView.setTextColor(getTextColorPrimary(parent.context))
                binding.setViewModel(vm)
                holder = BindingViewHolder<Any?, Any?>(binding, vm)
            }
            LocationSearchRvData.LOCATION_ITEM -> {
                val binding =
                    LocationItemLocationBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.location_item_location, parent,
                            false
                        ))
                // A fresh view model per holder; its click listener and item binding listener are
                // set before the binding receives it.
                val vm = LocationItemViewModel()

                // Inside apply, this is the view model, and clickListener and listener are its
                // properties rather than the adapter's, so the adapter is passed explicitly as
                // this@LocationSearchAdapter.
                vm.apply {
                    clickListener = SwitchingClickListener(this, 13, this@LocationSearchAdapter)
                    // Notifies bound observers of a property change once clickListener has been
                    // replaced.
                    notifyPropertyChanged(385)
                    // The item binding listener receives the binding, this view model, the parent
                    // RecyclerView and the adapter.
                    listener = LocationItemViewModel.ItemBindingListener(binding, this, parent, this@LocationSearchAdapter)
                    // Assigned last, so the binding sees a view model whose listeners are already
                    // set.
                    binding.viewmodel = this
                }

                // Background styling is applied once when the holder is created, not at bind time,
                // so it is the same for every item this row later shows.
                ViewUtils.setStrokedBackground(
                    binding.locationTag,
                    ResourceHelper.getColor(R.color.sushi_green_100),
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_micro),
                    ResourceHelper.getColor(R.color.sushi_green_300),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )

                holder = BindingViewHolder<Any?, Any?>(binding, vm)

                // The edit button and the share container get the same layered background, with
                // identical size and colours.
                ViewUtils.setLayeredBackground(
                    ResourceHelper.getDimension(R.dimen.size_100),
                    ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getColor(R.color.sushi_grey_300),
                    binding.edit
                )

                ViewUtils.setLayeredBackground(
                    ResourceHelper.getDimension(R.dimen.size_100),
                    ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getColor(R.color.sushi_grey_300),
                    binding.shareContainer
                )

                // The share button dispatches through the view model. The edit button's description
                // and listener depend on the item, so the item binding listener sets them at each bind.
                binding.apply {
                    btnShare.contentDescription = ResourceHelper.getString(R.string.action_share)
                    // Attached once here, the share click listener holds this holder's vm and the
                    // adapter rather than any particular item.
                    btnShare.setOnClickListener(ClickDispatcher(vm, 26, this@LocationSearchAdapter))
                }
            }
            LocationSearchRvData.LOADER -> {
                // The loader row uses its own holder class instead of an inflated layout.
                holder = NitroOverlayHolder(parent.context, 1)
            }
            LocationSearchRvData.SEE_MORE -> {
                val addressList = LayoutInflater.from(parent.context).inflate(R.layout.location_see_more_button_layout, parent, false)
                // Here this is the adapter itself, and the click is set on the whole button
                // layout.
                addressList.setOnClickListener(DispatchingClickListener(this, 16))
                // SeeMoreViewModel and the two top-snippet models take the raw view instead of a
                // data binding.
                holder = BindingViewHolder<Any?, Any?>(addressList, SeeMoreViewModel(addressList))
            }
            LocationSearchRvData.TOP_SNIPPET -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_top_snippet, parent, false)

                val vm = TopSearchViewModel(view)
                // The whole top snippet row is clickable, through a listener that holds its view
                // model and the adapter.
                view.setOnClickListener(
                    RoutingClickListener(
                        vm,
                        19,
                        this
                    ))
                holder = BindingViewHolder<Any?, Any?>(view, vm)
            }
            LocationSearchRvData.BOTTOM_LOGO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
                val viewModel = ImageItemViewModel()
                val binding = ImageItemBinding.bind(view)
                binding.viewmodel = viewModel

                holder = BindingViewHolder<Any?, Any?>(binding, viewModel)
            }
            LocationSearchRvData.TOP_SNIPPET_V2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_top_snippet_v2, parent, false)

                val vm = TopSearchV2ViewModel(view)
                view.setOnClickListener(
                    SwitchingClickListener(
                        vm,
                        12,
                        this
                    ))
                holder = BindingViewHolder<Any?, Any?>(view, vm)
            }
            LocationSearchRvData.IMAGE_TEXT_SNIPPET_TYPE_33 -> {
                // Built in code rather than inflated, so layout params are set explicitly below.
                val snippet = ZImageTextSnippetType33(parent.context)
                // The holder's binder is SharingInfoSnippetBinder, which hands each bound item's
                // snippet data to this view.
                val snippetHolder = BindingViewHolder<ImageTextSnippetDataType33ItemData, SharingInfoSnippetBinder>(
                    snippet,
                    SharingInfoSnippetBinder(snippet)
                )
                holder = snippetHolder
                // The interaction is created after the holder because it keeps the holder, so it
                // can look up the row's adapter position when the snippet is dismissed.
                snippet.interaction = SharingInfoSnippetInteraction(this@LocationSearchAdapter, snippetHolder)
                // The snippet gets full-width, content-height margin params, set before the
                // margins are applied below.
                snippet.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // margin holds a dimen resource id, not pixels; setMarginsFromDimens receives
                // resource ids.
                val margin = R.dimen.sushi_spacing_base
                snippet.setMarginsFromDimens(
                    margin,
                    R.dimen.size_7,
                    margin,
                    null
                )
            }
            LocationSearchRvData.SEPARATOR -> {
                // A plain separator line; its holder gets a null model because there is nothing to
                // bind.
                val separatorView = NitroZSeparator(parent.context)
                separatorView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                separatorView.setZSeparatorType(0)
                separatorView.setSeparatorColor(ResourceHelper.getColor(R.color.z_color_separator))
                val margin = R.dimen.sushi_spacing_base
                separatorView.setMarginsFromDimens(
                    margin,
                    margin,
                    margin,
                    null
                )
                holder = BindingViewHolder<Any?, Any?>(separatorView, null)
            }

            else -> {
                val defaultView = View(parent.context)
                holder = BindingViewHolder<Any?, Any?>(defaultView, null)
            }
        }
        return holder
    }
}
