package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl.ResMenuInteraction
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.crystalrevolution.util.showGenericBottomSheet
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment.ToolbarProvider
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.tabs.customtablayout.TabItemData.TabFragmentPagerAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.toggleRescardButton
import com.zomato.ui.lib.utils.toggleRescardButtonWithDefaults

class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActions,
    ActionItemListener,
    TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider,
    RestaurantPagerAdapter.TabBundleProvider,
    ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener,
    ResMenuInteraction,
    NavigationActionSheet.RestaurantInteractionProvider,
    ToolbarProvider,
    TabSnippetInteraction {

    var viewModel: ResMenuViewModel? = null

    var binding: RestaurantHeaderBinding3? = null
    var restaurantFragment: RestaurantFragment? = null
    lateinit var appBarListener: AppBarOffsetListener
    /**
     * The lambda reads `binding` only on first access, so calling toolbarSectionHelper() before
     * binding is set leaves the helper holding null for good.
     */
    private val lazyDelegate = lazy { ResMenuCartToolbarSectionHelper(binding, this) }
    /**
     * One MenuFragment is created on first access and reused afterwards.
     */
    private val menuFragmentLazy = lazy<MenuFragment?> { MenuFragment() }
    /**
     * The size_56 offset is resolved once and cached.
     */
    private val topSectionHeightLazy = lazy { ResourceHelper.getDimensionPixelOffset2(R.dimen.size_56) }

    var restaurantMetaData: RestaurantMetaData? = null

    override fun getMetaData(): RestaurantMetaData? {
        return restaurantMetaData
    }

    var universalAdapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null

    var lastTabPosition = 0

    var hideAnimator: AnimatorSet? = null

    var shouldAnimateToolbarTitle = false

    fun toolbarSectionHelper(): ResMenuCartToolbarSectionHelper {
        return lazyDelegate.value
    }

    val menuFragment: MenuFragment?
        get() = menuFragmentLazy.value

    val topSectionHeight: Int
        get() = topSectionHeightLazy.value

    override fun getRestaurantInteraction(): RestaurantAdapterInteractionImpl? {
        return adapterInteraction
    }

    override fun onActionItemClicked3(actionItemData: ActionItemData) {
        showGenericBottomSheet(this, actionItemData)
    }

    override fun onActionItemClicked2(t: ActionItemData) {
        handleClickAction(t)
    }

    override fun onActionItemLongPressed(data: ActionItemData) {
        handleClickAction(data)
    }

    override fun onActionItemSelected(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    override fun setFabEnabled(enable: Boolean) {
        val params = binding?.appBarLayout?.layoutParams

        val behavior = (params as? CoordinatorLayout.LayoutParams)?.behavior
        // Only ResMenuAppbarLayoutBehaviour supports blocking. Enabling the FAB blocks app bar
        // scrolling, and any other behaviour is left unchanged.
        if (behavior is ResMenuAppbarLayoutBehaviour) {
            behavior.isScrollBlocked = enable
        }
    }

    override fun setBottomSheetDraggable(isDraggable: Boolean) {
        toolbarSectionHelper().let {
            val fabContainer = it.menuFragment?.getFabContainer()

            // Dragging is tied to the FAB container: it is shown when draggable and hidden
            // otherwise.
            if (isDraggable) {
                it.showViews(fabContainer)
            } else {
                it.hideViews(fabContainer)
            }
        }
    }

    override fun onActionClick(buttonData: ActionItemData?) {
        // A null action is ignored.
        buttonData?.let { OrderingUtils.orderingHost?.handleItemAction(this, it, null) }
    }

    override fun showActionButton(actionButton: ButtonData?) {
        // If the button has no colour, or its colour cannot be resolved, the blue sushi defaults
        // are used.
        val textColor = resolveColorData(this, actionButton?.color)
            ?: ResourceHelper.getColor2(R.color.sushi_blue_500)
        val container = binding?.actionButtonContainer
        val bgColor = resolveColorData(this, actionButton?.bgColor)
            ?: ResourceHelper.getColor2(R.color.sushi_blue_100)
        ViewUtils.setBubbleBackground(
            ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_corner_radius).toFloat(),
            bgColor,
            textColor,
            container
        )
        // The action button takes the place of the toolbar actions.
        binding?.toolbarActionsLayout?.root?.visibility = View.GONE
        binding?.actionButtonIcon?.setTextColor(textColor)
        binding?.actionButtonText?.setTextColor(textColor)
        binding?.actionButtonText?.setText(actionButton?.text)
        // Without a click action, no listener is set, so any earlier listener on the container
        // stays in place.
        actionButton?.clickAction?.let { clickAction ->
            binding?.actionButtonContainer?.setOnClickListener {
                handleClickAction(clickAction)
            }
        }
    }

    override fun scrollToSection(pos: Int) {
        restaurantFragment?.updateReviewBadge(pos)
    }

    fun isCartScreenVisible(): Boolean {
        val cartFragment = supportFragmentManager.findFragmentByTag(cartFragmentTag) as? BaseCartFragment
        val searchFragment = supportFragmentManager.findFragmentByTag("MenuSearchFragment") as? MenuSearchFragment

        // Tab positions above 2 never count as the cart screen. A null menu fragment fails the
        // overlay check, while a missing menu button counts as not selected.
        return lastTabPosition <= 2
            && searchFragment == null
            && cartFragment?.cartMode != CartMode.FOREGROUND
            && menuFragment?.isOverlayHidden() == true
            && menuFragment?.getMenuButton()?.isSelected != true
    }

    fun updateMenuState(menuVisible: Boolean) {
        // Header video and Lottie play only when the menu is visible and the cart screen is in
        // front. In every other case they are stopped or hidden.
        if (isCartScreenVisible() && menuVisible) {
            playHeaderVideo()
            playLottieAnimation()
            playTopVideoIfExpanded()
        } else {
            handleTopVideoVisibility()
            binding?.headerLottie?.i()
            updateBgVideoPlayback()
        }
    }

    /**
     * Shows the toolbar title in place of the toolbar actions once the bottom of [view] has
     * scrolled above the bottom of the toolbar, and switches back when it scrolls down again.
     */
    fun handleToolbarTitleVisibility(view: RecyclerView?) {
        // While the helper reports a running animation, scroll updates are ignored and checked
        // again on the next call.
        if (shouldAnimateToolbarTitle && !toolbarSectionHelper().isAnimationRunning()) {
            val listLocation = IntArray(2)
            val toolbarLocation = IntArray(2)
            binding?.toolbarContainer?.getLocationOnScreen(toolbarLocation)
            view?.getLocationOnScreen(listLocation)
            // getLocationOnScreen fills [x, y], so index 1 is the top edge. For example, a toolbar
            // at y=100 with height 56 has its bottom at 156, and a list at y=-200 with height 300
            // has its bottom at 100. Since 100 <= 156, the list counts as scrolled past.
            val toolbarBottom = getItemAt(1, toolbarLocation.toList())?.let {
                it + (binding?.toolbarContainer?.height ?: 0)
            }
            val listBottom = getItemAt(1, listLocation.toList())?.let {
                it + (view?.height ?: 0)
            }
            // If either bottom cannot be worked out, the list is treated as not scrolled past, so
            // the toolbar actions come back.
            val isScrolledPast = toolbarBottom != null && listBottom != null && listBottom <= toolbarBottom
            // Nothing happens when the title is already in the target state, so a new animation
            // does not start on every scroll callback.
            if (isScrolledPast && binding?.toolbarTitle?.visibility == View.VISIBLE) {
                return
            }
            if (!isScrolledPast && binding?.toolbarTitle?.visibility == View.GONE) {
                return
            }
            // A transition still running in the other direction is cancelled before a new one
            // starts, so the two fades never run at once.
            hideAnimator?.cancel()
            // The `!!` uses below depend on this null check.
            if (binding?.toolbarTitle != null && binding?.toolbarActionsLayout?.root != null) {
                val animatorSet = AnimatorSet()
                if (isScrolledPast) {
                    animatorSet.playTogether(
                        ViewAnimations.fadeOut(binding?.toolbarActionsLayout?.root!!, goneOnEnd = true),
                        ViewAnimations.fadeIn(binding?.toolbarTitle!!, 300L)
                    )
                } else {
                    animatorSet.playTogether(
                        ViewAnimations.fadeIn(binding?.toolbarActionsLayout?.root!!, 300L),
                        ViewAnimations.fadeOut(binding?.toolbarTitle!!, goneOnEnd = true)
                    )
                }
                hideAnimator = animatorSet
                // The listener is told which direction ran, so it can finish that transition's
                // state.
                animatorSet.addListener(ToolbarTitleAnimationListener(this, isScrolledPast))
                hideAnimator?.start()
            }
        }
    }

    fun shouldShowPromoButton(): Boolean =
        isVisibilityDynamic() || cartViewModel?.sharedModel?.menuInfo?.shouldHidePromoButtonOnMenu() == false

    fun hasTopVideo(): Boolean {
        // This also returns true for a header without video when its colour is dark. bgColor wins
        // over the first gradient colour, and no colour gives false.
        if (viewModel?.pageHeader?.value?.topVideoData != null) {
            return true
        }
        viewModel?.pageHeader?.value?.let { header ->
            val color = resolveColorData(this, header.bgColor ?: header.bgGradient?.colors?.firstOrNull())
            if (color != null) {
                return ViewUtils.isDarkColor(color)
            }
        }
        return false
    }

    fun isVisibilityDynamic(): Boolean = viewModel?.navigationActions?.value?.visibilityDynamic == true

    override fun onRestaurantCardClicked(restaurant: V2RestaurantCardDataType4?) {
        handleClickAction(restaurant?.clickAction)
    }

    override fun sendTrackingEvent(
        resId: String,
        data: Any?,
        sourceId: String,
        isBookmarked: Boolean
    ) {
        // Each adapter item is visited at three levels: cards in horizontal lists, carousel
        // gallery contents, and the item itself. This way a bookmark change for resId reaches
        // every card position.
        universalAdapter?.items?.forEachIndexed { index, item ->
            val horizontalList: HorizontalListData? = (item as? HorizontalRvData) ?: (item as? HorizontalSnapRvData)
            horizontalList?.horizontalListItems?.forEachIndexed { itemIndex, horizontalItem ->
                universalAdapter.toggleRescardButtonWithDefaults(
                    horizontalItem,
                    isBookmarked,
                    resId,
                    index,
                    itemIndex,
                    true,
                    data = data,
                    sourceId = sourceId,
                    bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
                )
            }
            (item as? ZCarouselGalleryRvData)?.data?.forEachIndexed { itemIndex, galleryItem ->
                galleryItem.content?.let { content ->
                    universalAdapter.toggleRescardButton(
                        content as? UniversalRvData,
                        isBookmarked,
                        resId,
                        index,
                        itemIndex,
                        false,
                        item,
                        data,
                        sourceId,
                        (data as? BookmarkResponseData)?.bookmarkId
                    )
                }
            }
            universalAdapter.toggleRescardButtonWithDefaults(
                item,
                isBookmarked,
                resId,
                index,
                data = data,
                sourceId = sourceId,
                bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
            )
        }
    }

    fun isRestaurantDelivering(): Boolean =
        cartViewModel?.sharedModel?.isRestaurantDelivering == true

    companion object {
        @JvmField
        var sourceAerobarKey = "isSourceAerobar"
    }
}
