package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.BookmarkSheets
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interactions.NoOpRestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.TagListHolder
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.tabs.TabsPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.newRestaurant.widgets.floating.FloatingWidget
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.RestaurantAddPhotoData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.RestaurantOpenGalleryData
import com.library.zomato.ordering.data.ReviewDisabledActionData
import com.library.zomato.ordering.data.ScrollToO2MenuData
import com.library.zomato.ordering.data.ScrollToReviewsData
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartRefreshListener
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.library.zomato.ordering.utils.RatingDetailPopup
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.android.tabs.customtablayout.CustomTabAdapter
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * Restaurant page built on the menu/cart screen. It routes header, review, photo and tab actions
 * through onDeeplinkClicked, and implements the tab, review-filter and bottom-sheet callbacks
 * itself.
 */
open class ResMenuCartActivity : MenuCartActivity(), RestaurantActions, ActionItemListener, CustomTabAdapter.TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider, RestaurantPagerAdapter.TabBundleProvider, ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener, BottomSheetInteractionListener,
    ResMenuViewModelImpl.ResMenuInteraction, NavigationActionSheet.RestaurantInteractionProvider, MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {

    var resMenuInitModel: ResMenuInitModel? = null
    var viewModel: ResMenuViewModel? = null
    protected var adapter: UniversalAdapter? = null
    protected var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var presenter: RestaurantPagePresenter? = null
    protected var activityListener: RestaurantActivityListenerImpl? = null
    private var tabs: TabsPagerAdapter? = null
    var obpFragment: ObpBaseFragment? = null
    var binding: RestaurantHeaderBinding3? = null
    private var restaurantMetaData: RestaurantMetaData? = null
    var sourceString: String? = null
    protected var scrollToReviewsData: ScrollToReviewsData? = null
    private var reviewInteractionSource: ReviewInteractionSource = ReviewInteractionSource.TAB_ICON
    /**
     * These lateinit listeners must be assigned before first use. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var appBarListener: AppBarOffsetListener
    private lateinit var navigationListener: ScrollOffsetListener
    private lateinit var tabChangeListener: TabChangeListener

    /**
     * Several RestaurantActions callbacks below are forwarded to this helper instead of being
     * handled here.
     */
    protected val interactionHelper = NoOpRestaurantActions()

    /**
     * Lazy, so there is one MenuFragment per activity, created on first access.
     * getItemPosition(menuFragment) depends on this being the same instance the pager holds.
     */
    protected val menuFragment by lazy { MenuFragment() }

    fun handleMenuTabClick(position: Int, isCurrentTab: Boolean) {
        // The click is tracked before the branch, so a tap on the already selected tab is tracked
        // too.
        MenuTrackingImpl.trackMenuTabClick(
            menuCartViewModel?.repository?.resId,
            menuFragment?.getSelectedTabId(),
            isCurrentTab
        )
        // Tapping the current tab only re-expands the app bar. Any other tab scrolls there with
        // animation.
        if (isCurrentTab) {
            binding?.appBarLayout?.setExpanded(true, true)
            return
        }
        scrollToTab(position, true)
    }

    /**
     * Returns null until the presenter has been assigned.
     */
    override fun getRestaurantDetails(): RestaurantViewContract? {
        return presenter
    }

    override fun onDeeplinkClicked(actionItemData: ActionItemData) {
        // Typed action data is matched by class first. actionType is consulted only when no class
        // branch matches.
        val actionData = actionItemData.actionData
        when {
            actionData is GenericBottomSheetData -> {
                showGenericBottomSheet(actionData)
            }
            actionData is RestaurantAddPhotoData -> {
                // The bundle goes to the presenter, not to a new activity. An absent id or name
                // leaves its key out rather than writing a default.
                presenter?.apply {
                    val bundle = Bundle()
                    resMenuInitModel?.resId?.let {
                        bundle.putInt("res_id", it)
                    }
                    restaurantMetaData?.name?.let {
                        bundle.putString("res_name", it)
                    }
                    bundle.putSerializable(
                        "source",
                        SelectMediaSource.PHOTO_UPLOAD
                    )
                    onNewIntentBundle(bundle)
                }
            }
            // Opens the gallery at the first photo with an empty thumbnail. The locality is added
            // only when the metadata has one.
            actionData is RestaurantOpenGalleryData -> {
                val bundle = Bundle()
                resMenuInitModel?.resId?.let {
                    bundle.putInt("res_id", it)
                }
                restaurantMetaData?.name?.let {
                    bundle.putString("res_name", it)
                }
                restaurantMetaData?.location?.locality?.let {
                    bundle.putString("res_locality_verbose", it)
                }
                bundle.putString("res_thumb_image", "")
                bundle.putInt("position", 0)
                startActivity(
                    Intent(this, PhotosActivity::class.java).apply {
                        putExtras(bundle)
                    }
                )
            }
            actionData is ToastType2ActionData -> {
                // The toast button's action is sent back through this method, and the toast is
                // dismissed afterwards.
                ToastDialog.showToastSafely(this, actionData, object : AtomicSnippetListener.ActionListener {
                    override fun handleButtonClickInteraction(data: ActionItemData) {
                        onDeeplinkClicked(data)
                        ToastDialog.dismissCurrent()
                    }
                })
            }
            actionData is ReviewDisabledActionData -> {
                Toast.makeText(this, actionData.disabledString, Toast.LENGTH_LONG).show()
            }
            actionData is SaveBookmarkCollectionModalData -> {
                BookmarkSheets.showCreateCollectionSheet(
                    supportFragmentManager,
                    data = actionData,
                    listener = object : BottomSheetBookmarkCollectionAction.BottomSheetActionListener {
                        // Selecting the primary action does nothing here; only the secondary
                        // action is dispatched.
                        override fun onActionSelected(actionItemData: ActionItemData) {
                        }

                        override fun onSecondaryActionSelected(data: ActionItemData?) {
                            data?.let {
                                onDeeplinkClicked(it)
                            }
                        }
                    }
                )
            }
            actionData is ScrollToReviewsData -> {
                // The request is kept in scrollToReviewsData instead of being acted on now.
                // Progress is hidden and suggestions are cleared with null.
                binding?.appBarLayout?.setExpanded(true)
                scrollToReviewsData = actionData
                hideProgress()
                obpFragment?.showSuggestions(null)
            }
            actionData is ScrollToO2MenuData -> {
                // The app bar is expanded first so the tab row is on screen when the menu tab is
                // selected.
                binding?.appBarLayout?.setExpanded(true)
                binding?.tabLayout?.getTabAt(getItemPosition(menuFragment))?.select()
            }
            actionData is RatingPopupData -> {
                RatingDetailPopup.showRatingDetailPopup(actionData, this)
            }
            actionData is TabsActionData -> {
                // Requires binding and its tab layout to be set; the assertion throws otherwise.
                val currPos = binding?.tabLayout?.selectedTabPosition!!
                val tabItem = tabs?.tabList?.let { getItemAt(currPos, it) } as? TabData
                // The first entry whose tabIds contain the selected tab's id supplies the click
                // action. Later matches are ignored.
                val clickAction = actionData.tabs?.firstOrNull {
                    it.tabIds?.contains(tabItem?.id) == true
                }?.clickAction
                handleClickAction(clickAction)
            }
            actionData is RestaurantHeaderTimingsData -> {
                activityListener?.showTimingsPopup(actionData)
            }
            // Only the chosen button's clickAction is dispatched; no dismiss callback is passed.
            actionData is AlertData -> {
                AlertDialogHelper.showAlertDialog(
                    actionData,
                    this,
                    {
                        it?.clickAction?.let { clickAction ->
                            handleClickAction(clickAction)
                        }
                    },
                    null
                )
            }
            actionData is OpenNavigationActionSheetData -> {
                // No sheet is shown when the action list is null or empty, or when the activity is
                // finishing or destroyed.
                takeUnless {
                    isNullOrEmpty(actionData.actions)
                }?.takeIf {
                    it.isFinishing.not() && it.isDestroyed.not()
                }?.let {
                    val sheet = NavigationActionSheet()
                    sheet.arguments = Bundle().apply {
                        // The whole action data object is passed to the sheet as its serialized
                        // init model.
                        putSerializable("init_model", actionData)
                    }
                    sheet.show(it.supportFragmentManager, "NavigationActionSheet")
                }
            }
            else -> {
                // Action types not listed here fall through to resolveActionItem.
                when (actionItemData.actionType) {
                    "open_table_reservation" -> {
                        adapterInteraction?.sendBookingRequest(null)
                    }
                    "action_list" -> {
                        (actionData as? List<*>)?.forEach { sub ->
                            sub?.let {
                                if (sub is ActionItemData) {
                                    handleClickAction(sub)
                                }
                            }
                        }
                    }
                    "refresh_pages" -> {
                        // Only the first element of the list is inspected. A refresh type other
                        // than menu or ORP does nothing here.
                        when (((actionData as? List<*>)
                            ?.let {
                                getItemAt(0, it)
                            } as? RefreshPagesData)?.refreshPageData) {
                            is MenuRefreshPageData -> {
                                ((actionData as? List<*>)?.let {
                                    // The postback params are written to initModel.sourceTag
                                    // before RefreshDispatcher.refresh is called.
                                    getItemAt(0, it)
                                } as? RefreshPagesData)?.refreshPageData
                                    ?.let {
                                        (it as? MenuRefreshPageData)?.deeplinkPostbackParams?.let { postbackParams ->
                                            initModel?.sourceTag = postbackParams
                                        }
                                    }
                                RefreshDispatcher.refresh(actionItemData, MenuCartRefreshListener(this))
                            }
                            is ORPRefreshPageData -> {
                                // For an ORP refresh only showOrp acts, passing its post body
                                // params to viewModel.refresh. The other page callbacks are left
                                // empty.
                                RefreshDispatcher.refresh(actionItemData, object : RefreshDispatcher.RefreshPageView {
                                    override fun showMenu(data: MenuRefreshPageData?) {

                                    }

                                    override fun showOrp(data: ORPRefreshPageData?) {
                                        viewModel?.refresh(data?.postBodyParams)
                                    }

                                    override fun showCart(data: CartRefreshPageData?) {

                                    }

                                    override fun showGenericCart(data: RefreshGenericCartData?) {

                                    }

                                    override fun showZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {

                                    }

                                    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {

                                    }

                                    override fun showProfile(data: RefreshProfileData?) {

                                    }

                                    override fun showGenericRefresh(data: GenericRefreshData?) {

                                    }

                                    override fun showSearch(data: SearchRefreshData?) {

                                    }

                                    override fun showContactPermissions() {

                                    }

                                    override fun refreshCurrentPage() {

                                    }
                                })
                            }
                        }
                    }
                    else -> {
                        resolveActionItem(this, actionItemData, null)
                    }
                }
            }
        }
    }

    override fun showCuisines(selectedCuises: MutableList<String>) {
        // Each review tag pill row gets a TagListHolder payload carrying the selected cuisines.
        // This is a partial rebind, not a full rebind of the row.
        adapter
            ?.items
            ?.forEachIndexed { index, any ->
                (any as? ReviewTagsPillData)?.apply {
                    adapter?.notifyItemChanged(index, TagListHolder(selectedCuises, true))
                }
            }
        (obpFragment?.childFragment as? ReviewDisplayFragment)
            ?.viewModel
            ?.apply {
                // A copy of the list is passed, so later changes to selectedCuises do not reach
                // the review filters. The filters are added before the refresh so it uses them.
                addAllFilters(selectedCuises.toList())
                refreshWithAppliedFilters()
            }
    }

    override fun getDefaultTab(): String? = interactionHelper.getDefaultTab()

    override fun onFilterReset() {}

    override fun onCardClicked(card: String) = interactionHelper.onCardClicked(card)

    /**
     * Always returns an empty query.
     */
    override fun getSearchQuery(): String {
        return ""
    }

    override fun openBottomSheet(bottomSheetType: BottomSheetType, source: String?) =
        interactionHelper.openBottomSheet(bottomSheetType, source)

    override fun getFloatingWidget(): FloatingWidget? = interactionHelper.getFloatingWidget()

    override fun onSheetClosed() {}

    override fun onFiltersApplied(map: LinkedHashMap<String, String>?) {}

    /**
     * Always false; this activity never asks for the toolbar.
     */
    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onBookmarkClicked() = interactionHelper.onBookmarkClicked()

    override fun getTabBackgroundColor(): Int? {
        return null
    }

    override fun showFloatingWidget(layout: CoordinatorLayout?, widget: FloatingWidget?) =
        interactionHelper.showFloatingWidget(layout, widget)

    override fun hideFloatingWidget(widget: FloatingWidget?) = interactionHelper.hideFloatingWidget(widget)

    override fun onRatingInfoClicked(data: ActionItemData?) = interactionHelper.onRatingInfoClicked(data)

    override fun onTabLayoutScrolled(position: Int) {}

    override fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {}

    override fun onBottomSheetVisibilityChanged(isVisible: Boolean, data: GenericBottomSheetData?) {}

    /**
     * Always false; this activity never asks for a fixed sheet height.
     */
    override fun shouldFixSheetHeight(): Boolean {
        return false
    }

    override fun showTooltip(data: TooltipActionData?, position: Int) {}

}
