/*
 * Shows a selection screen for the items of a box combo, with a proceed bar that shows the total
 * price and a taxes line in place of the usual button container. setupViewModel wraps a
 * BoxComboCustomizationViewModel, built from the "position" argument and the shared
 * MenuCartRepository, in a CustomisationViewModel. Later steps reach that repository through
 * viewModel.repository3: add and remove taps change item quantities and selection there, and
 * observeViewModel listens to its selection text and progress state. onCreateView reads viewModel,
 * so setupViewModel must already have assigned it for the price and taxes text to be filled. Most
 * carousel, social and item-detail callbacks are left empty.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.BoxComboCustomizationViewModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.rv.renderers.FooterRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationsCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemNoImageRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemWithImageRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartCallbacks
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

open class BoxMenuCustomizationFragment :
    BaseMenuCustomizationFragment(),
    MenuItemImageViewHolder2.CarouselItemCallbacks {
    /**
     * Stays null when no MenuCartRepository is available, and then every repository-backed action
     * in this fragment does nothing.
     */
    private var viewModel: CustomisationViewModel? = null

    private var proceedContainer: LinearLayout? = null
    private var totalPriceText: ZTextView? = null
    var itemCountText: ZTextView? = null
    private var taxesText: ZTextView? = null

    companion object {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        proceedContainer =
            mView.findViewById<LinearLayout>(R.id.customisations_proceed)
        buttonContainer = mView.findViewById<LinearLayout>(R.id.button_container)
        totalPriceText = mView.findViewById<ZTextView>(R.id.total_price)
        taxesText = mView.findViewById<ZTextView>(R.id.taxes_text)
        itemCountText = mView.findViewById<ZTextView>(R.id.item_count)

        // Clears only the top padding and keeps the start, end and bottom padding that the base
        // layout set.
        recyclerView.setPadding(
            recyclerView.paddingStart,
            0,
            recyclerView.paddingEnd,
            recyclerView.paddingBottom,
        )

        // Shows the proceed bar and hides the base button container, so this screen never shows
        // the generic bottom buttons.
        proceedContainer?.visibility = View.VISIBLE
        buttonContainer?.visibility = View.GONE
        totalPriceText?.text =
            if (viewModel != null) {
                // The selected item must already be present in selectedItemLive here, or the
                // non-null assertion throws.
                viewModel?.repository3?.getOfferPriceText(viewModel?.repository3?.selectedItemLive?.value!!)
                    .let {
                        // An offer text is used as is. If it is null or empty, the item's
                        // totalPrice is formatted with the repository currency instead.
                        if (it.isNullOrEmpty()) {
                            OrderUtils.formatPriceText(
                                viewModel?.repository3?.currency,
                                viewModel?.repository3?.selectedItemLive?.value?.totalPrice,
                                false,
                            )
                        } else {
                            it
                        }
                    }
            } else {
                null
            }

        // With a viewModel, uses the box details taxes text, or the plus-taxes string resource
        // when that is missing. Without a viewModel, it passes null.
        taxesText.setTextDataWithDefaults(
            viewModel?.let {
                it.repository3?.customizationHelperData?.boxDetails?.taxesText
                    ?: TextData(ResourceHelper.getString(R.string.payment_plus_taxes))
            },
        )

        return mView
    }

    final override fun removeItem(
        data: MenuItemData?,
        position: Int,
        source: String?,
    ) {
        // A null item is ignored.
        data ?: return
        viewModel?.let {
            val repository = it.repository3
            // The id must exist in the repository, or the non-null assertion throws.
            val item = repository.findItemById(data.id)!!
            // Lower the quantity by one and deselect the item once none are left
            if (item.quantity > 0) {
                // Tracks the removal before the quantity drops, so the event sees the quantity
                // from before the tap.
                repository.trackDishEvent(2, item, position)
                item.quantity = item.quantity - 1
                // For example, a quantity of 1 becomes 0, so the item is deselected and its
                // selection is reset. A quantity of 3 becomes 2 and the item stays selected. At 0
                // nothing changes.
                if (item.quantity == 0) {
                    item.setIsSelected(false)
                    MenuCartHelper.resetSelection(item)
                }
                // Refreshes the selected item first, so the selection text built next reflects the
                // new quantity.
                repository.refreshSelectedItem()
                repository.updateSelectionText()
            }
        }
    }

    final override fun addItem(
        data: MenuItemData?,
        orderItem: OrderItem?,
        position: Int,
        source: String,
    ) {
        data ?: return
        // Selection is handed to the repository by adapter position and item id. The orderItem and
        // source arguments are not read.
        viewModel?.repository3?.selectItem(position, data.id)
    }

    /**
     * Tapping an item here never opens item details.
     */
    final override fun shouldShowItemDetails(item: MenuItemData): Boolean = false

    final override fun getViewModel(): MenuCartCallbacks? = viewModel

    /**
     * Runs the base observers first, then binds the repository's selection text and progress
     * state. Binding to viewLifecycleOwner stops delivery once the view is destroyed.
     */
    final override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.repository3?.selectionText?.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
        viewModel?.repository3?.progressStateLive?.observe(viewLifecycleOwner, MenuEventObserver(this, 1))
    }

    /**
     * Needs nothing from the host context, unlike ChangeCustomizationFragment, which throws
     * without its listener.
     */
    final override fun injectDependencies(context: Context) {
    }

    final override fun setupViewModel() {
        // A missing "position" argument falls back to 0. The name factory holds this position, not
        // a factory.
        val factory = arguments?.getInt("position") ?: 0
        val repo = get(MenuCartRepository::class.java)
        if (repo != null) {
            // ViewModelProvider scoped to this fragment returns the existing
            // CustomisationViewModel if there is one, so the Factory and its
            // BoxComboCustomizationViewModel are only used on first creation.
            viewModel =
                ViewModelProvider(
                    this,
                    CustomisationViewModel.Factory(
                        BoxComboCustomizationViewModel(
                            factory,
                            repo,
                            customizationHelperData,
                        ),
                        MenuCustomizationDataCuratorImpl(repo),
                    ),
                )
                    .get(CustomisationViewModel::class.java)
        }
    }

    /**
     * Carousel impressions, taps and swipes are not acted on in this fragment.
     */
    final override fun onMenuCarouselItemImpression(
        clickLogData: MenuItemDataWithCarousel?,
        position: Int,
        setAsSeenOnImpression: Boolean,
    ) {
    }

    final override fun onMenuCarouselItemTap(
        clickLogData: MenuItemDataWithCarousel?,
        position: Int,
        setAsSeenOnImpression: Boolean,
    ) {
    }

    final override fun onMenuCarouselItemSwiped(clickLogData: MenuItemDataWithCarousel?, position: Int) {
    }

    /**
     * Passing this fragment to the menu item renderers routes their add, remove and tap callbacks
     * back to the overrides here. The carousel renderer gets a null model when viewModel is not
     * yet set.
     */
    final override fun createViewRenderers(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        mutableListOf(
            MenuCustomisationHeaderRenderer(
                headerInteraction,
            ),
            MenuCustomisationsCarouselRenderer(imageListener, viewModel?.carouselModel as RestaurantCarouselView?),
            SeparatorRenderer2(),
            MenuItemWithImageRenderer(this),
            MenuItemNoImageRenderer(this),
            FooterRenderer(),
            MenuItemCarouselRenderer(this),
        )

    /**
     * Image, description and viewport events are ignored in this fragment.
     */
    final override fun onMenuItemImageClicked(
        data: MenuItemData?,
        position: Int,
        canShowFullImage: Boolean,
    ) {
    }

    final override fun onMenuItemDescriptionExpanded(data: MenuItemData?) {
    }

    final override fun onMenuItemDescClicked(data: MenuItemData?) {
    }

    final override fun onMenuItemEnteredToViewPort(data: MenuItemData?) {
    }

    final override fun onItemViewed(data: MenuItemData?) {}

    final override fun onMenuItemExitedFromViewPort(data: MenuItemData?) {
    }

    /**
     * Always asks item views to show their more-count view.
     */
    final override fun shouldShowMoreCountView(): Boolean = true

    /**
     * Bottom button, favorite and share taps are not handled here.
     */
    final override fun onBottomButtonClicked(
        data: MenuItemData?,
        actionItemData: ActionItemData?,
    ) {
    }

    final override fun onFavoriteButtonClicked(
        data: MenuItemData?,
        position: Int,
        setAsLiked: SocialButtonData?,
    ) {
    }

    final override fun onShareButtonClicked(
        itemId: String,
        position: Int,
        data: SocialButtonData?,
    ) {
    }

    /**
     * Ignores the given message and asks the repository to show its own max-selection error,
     * passing false.
     */
    final override fun onMaxQuantityReached(message: String?) {
        viewModel?.repository3?.showMaxSelectedError(false)
    }

    final override fun showLikeShareAnimation(data: MenuItemData?) {
    }

    final override fun onMenuItemClicked(
        data: MenuItemData?,
        position: Int,
    ) {
    }
}
