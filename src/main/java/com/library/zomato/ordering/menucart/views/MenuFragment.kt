/*
 * Runs the restaurant menu screen. It builds its view model from components that the host context
 * provides, binds the view model's LiveData streams to the list, the checkout button, the
 * snackbars, the FABs and the sheets, and passes navigation and sheet requests to the host through
 * MenuFragmentCommunicator. onAttach must run first: it sets communicator and menuViewModel, and
 * onViewInflated uses both when it registers observers and EventBus handlers. onDestroy and
 * onDestroyView undo that registration. The views in the bottom area are looked up first in a
 * header view created by OrderingUtils.orderingHost, and then in the fragment's own bottom
 * container.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.gold.newgold.cart.views.GoldCartObserver
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingEventObserver
import com.daldelia.quickdelivery.ui.screens.productListing.views.SecondaryEventObserver
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.databinding.FragmentOrderMenuBinding
import com.library.zomato.ordering.dynamicApiCall.DynamicApiDataHolder
import com.library.zomato.ordering.location.observers.LocationSnappingDelegate
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.filter.MenuOfflineSearchManager
import com.library.zomato.ordering.menucart.footerData.FooterDataFetcher
import com.library.zomato.ordering.menucart.footerData.FooterDataHelper
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldFabController
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockAnimationListener
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.menucart.helpers.MenuCartRvBuilder
import com.library.zomato.ordering.menucart.helpers.MenuFilterApplierImpl
import com.library.zomato.ordering.menucart.helpers.MenuItemListProvider
import com.library.zomato.ordering.menucart.helpers.MenuListBuilder
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuSubcategoryRailHelper
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryApiService
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryDataSource
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuFilterCallbacks
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModelContract
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.MenuRefreshEvent
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.RpcResultHandler
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.views.genericsnippetslist.ActionItemListener
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.commons.common.Event
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.getAccessibilityText
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.utils.ProgressAnimation
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.toggleRescardButton
import com.zomato.ui.lib.utils.toggleRescardButtonWithDefaults
import com.zomato.ui.lib.utils.toggleViewPagerButton
import com.zomato.zdatakit.utils.AppIntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Menu fragment that also acts as a filter callback, an action listener for generic snippet
 * dialogs, a state listener for the menu button and the receiver of voice search results, so one
 * instance handles all of those call paths.
 */
class MenuFragment : BaseMenuCartFragment(), MenuFilterCallbacks, ActionItemListener,
    MenuButton.StateListener, VoiceListeningBottomsheet.ResultCallback {
    /**
     * Assigned in onViewInflated from viewBinding. Members that can run earlier, such as tabLayout
     * and isOverlayHidden, check ::binding.isInitialized before they read it.
     */
    lateinit var binding: FragmentOrderMenuBinding

    /**
     * Set in onAttach, which throws if the attaching context does not implement the interface. Any
     * later use therefore assumes the fragment has been attached at least once.
     */
    lateinit var communicator: MenuFragmentCommunicator
    /**
     * Holds the last dialog shown for a GenericDialogData gold action, so that
     * onActionItemSelected can dismiss it.
     */
    var genericSnippetDialog: GenericSnippetDialogFragment? = null

    /**
     * The list adapter that updateFilter walks item by item. While it is null, updateFilter does
     * nothing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * handleActionItem uses this to open the offers bottom sheet and to handle any action it does
     * not match itself.
     */
    var rvInteraction: MenuRvInteractionImpl? = null

    /**
     * scrollToMenuCategory uses the index of the matching entry in this list directly as a tab
     * index of menuCatTabs, so the list order is assumed to follow the tab order.
     */
    var fabList: List<MenuFab.FabListData>? = null
    /**
     * Cleared by scrollToMenuCategory only for the length of its own programmatic tab select, and
     * left true afterwards.
     */
    var tabSelectionSuppressed: Boolean = false
    var snackbarSwitchEnabled: Boolean = false
    /**
     * Read by updateCheckoutButton when it decides whether to schedule the switch to the next
     * offer. That method resets it to false on every path.
     */
    var moveToNextOfferPending: Boolean = false

    /**
     * The job from launchWhenStarted that collects menu updates. onStop cancels it.
     */
    var setupJob: Job? = null
    /**
     * The fade that is currently running on fabShadow. animateOverlay cancels it before it starts
     * a new one, so a fade-in and a fade-out never compete on the same view.
     */
    var fabAnimator: Animator? = null
    /** Set once a fab list item was picked, which dismisses the list. */
    var isDismissed = false
    var pendingItems: ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?>? = null
    /**
     * Inflated from a ViewStub the first time showBottomButtons gets non-null data, and reused
     * after that. A ViewStub can only be inflated once.
     */
    var bottomButtonView: View? = null

    /**
     * Created in onViewInflated and registered as a lifecycle observer there. onDestroy removes
     * it.
     */
    var locationSnappingDelegate: LocationSnappingDelegate? = null

    /**
     * Stays null when onAttach cannot get all of its components. Every use goes through a safe
     * call, so without it no view-model observers are registered and the view-model calls are
     * skipped.
     */
    var menuViewModel: MenuFragmentContract? = null

    /**
     * Created in onViewInflated only when a gold snackbar container view exists. Otherwise both
     * stay null.
     */
    var goldFab: GoldFabController? = null
    var goldSnackBar: GoldSnackBarViewHolder? = null

    /**
     * Kept as a field so that the same Observer instance given to EventBus.subscribe in
     * onViewInflated can be given to EventBus.unsubscribe in onDestroy. A new lambda at each call
     * would not match the subscribed one.
     */
    val crystalEventHandler = MenuFragmentEventObserver2(this, 4).let { handler -> Observer<EventMessage> { handler.onChanged(it) } }

    /**
     * Same pairing as crystalEventHandler, here for the MenuRefreshEvent key.
     */
    val menuEventHandler = MenuFragmentObserver(this, 6).let { handler -> Observer<EventMessage> { handler.onChanged(it) } }

    /**
     * Same pairing as crystalEventHandler, here for the RpcResultHandler.defaultInstance key.
     */
    val cartEventHandler = MenuFragmentObserver2(this, 4).let { handler -> Observer<EventMessage> { handler.onChanged(it) } }

    var isMenuReady = true

    /**
     * Tabs layout lookup. When favourites are enabled and the binding exists, the
     * top-snippets-and-tabs stub is inflated on demand and the tabs are read from the app bar.
     * Otherwise the host's tabs are used, or null before attach.
     */
    val tabLayout: ZTabsLayout?
        get() {
            // inflateTopSnippetsAndTabs does nothing once the stub is inflated, so repeated reads
            // of this property inflate only once.
            if (::binding.isInitialized && menuViewModel?.isFavoriteEnabled() == true) {
                inflateTopSnippetsAndTabs()
                return binding.appbar.findViewById(R.id.menuTabLayout)
            }
            return if (::communicator.isInitialized) {
                communicator.getTabsLayout()
            } else {
                null
            }
        }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so callers
     * must only use this while attached.
     */
    override fun getContext2(): Context {
        return requireContext()
    }

    /**
     * Main-thread handler whose pending callbacks are all removed in onDestroyView, so posted work
     * does not run against a destroyed view.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created lazily. updateCheckoutButton uses it only for the delayed next-offer runnable,
     * clearing it before each reschedule; onDestroy clears it too.
     */
    val snackbarSwitchHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        /**
         * Tabs are hidden when the data sets hideTabLayout, or when there is exactly one tab and
         * its id is "menu_tab_o2_id". For example, a single tab with that id gives true, and two
         * tabs give true only if the flag is set. Null data gives false.
         */
        fun shouldHideTabs(menuTabsData: MenuTabsLayoutUiData?): Boolean {
            val tabs = menuTabsData?.menuTabs
            // Both checks tolerate null: null data cannot set the flag, and a null tab list fails
            // the single-tab test.
            return (menuTabsData != null && menuTabsData.hideTabLayout) ||
                (tabs != null && tabs.size == 1 && tabs[0].id == "menu_tab_o2_id")
        }

        /**
         * One vibration of 500 ms. It returns early if the fragment is not added or its activity
         * is finishing or destroyed. Any running vibration is cancelled first, and any Throwable
         * is sent to CrashReporter instead of being thrown.
         */
        fun vibrateDevice(fragment: MenuFragment) {
            if (!fragment.isAdded) return
            val activity = fragment.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            try {
                val v = fragment.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                v?.cancel()
                // VibrationEffect exists only from API 26 (O). Older devices use the deprecated
                // duration overload with the same 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    v?.vibrate(500)
                }
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }
        }

        /** Read from the name: the search bar shows the view model's current search hint. */
        fun handleStringEvent(fragment: MenuFragment) {
            fragment.menuViewModel?.getSearchHintLD()?.value?.let { fragment.binding.searchBar.setHint(it) }
        }

        /**
         * Returns the snackbar shadow view, taken from the host's header view when the host
         * supplies one and from the fragment's bottom container otherwise.
         */
        fun getSnackbarShadowView(fragment: MenuFragment): View {
            val activity = fragment.activity
            val snackbarShadowView: View = OrderingUtils.orderingHost?.createHeaderView(activity)
                ?.findViewById<View>(R.id.fl_snackbar_shadow)
                ?: fragment.binding.bottomContainer.findViewById(R.id.fl_snackbar_shadow)

            return snackbarShadowView

        }

        /**
         * Shows a modal progress dialog for unlocking gold. It returns silently when there is no
         * context. The layout is inflated without a parent because AlertDialog.Builder.setView
         * attaches it.
         */
        fun showGoldUnlockingDialog(fragment: MenuFragment, goldUnlockPopupData: GoldUnlockPopupData) {
            val context = fragment.context ?: return
            val dialogView =
                LayoutInflater.from(context).inflate(R.layout.layout_gold_unlocking, null, false)
            val builder = AlertDialog.Builder(context)
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.window?.run {
                // The window background is set through BrandReferralHelper with colour 0 before
                // the dialog is shown, so only the inflated layout's own background is drawn.
                BrandReferralHelper.setWindowBackgroundColor(0, this)
            }
            // The dialog listener and a cancel listener that wraps the view holder are attached
            // here. Cancelling the dialog goes through GoldViewHolderCancelListener.
            val listener = GoldUnlockDialogListener(fragment, dialog, goldUnlockPopupData)
            val viewHolder = GoldUnlockPopupViewHolder(dialogView, listener)
            dialog.setOnCancelListener(GoldViewHolderCancelListener(viewHolder))
            viewHolder.popupData = goldUnlockPopupData
            viewHolder.titleText.text = goldUnlockPopupData.orderSdkGoldUnlockingTitle
            val progressBar = viewHolder.progressBar
            // Animates the progress bar from 0 to 1 over the view holder's animDuration with
            // ease-in-out. GoldUnlockAnimationListener gets the animation callbacks.
            val animation = ProgressAnimation(progressBar, 0f, 1f)
            animation.duration = viewHolder.animDuration
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.setAnimationListener(GoldUnlockAnimationListener(viewHolder))
            progressBar.progress = 0
            // Progress is reset to 0 first, and the animation starts 100 ms later through
            // postDelayed on the bar. The dialog is shown right away in its progress state.
            progressBar.postDelayed({ progressBar.startAnimation(animation) }, 100L)
            viewHolder.showProgressState()
            dialog.show()

        }
    }

    /**
     * Applies a filter or bookmark change to every adapter row. Horizontal containers and carousel
     * galleries have each child toggled with its (row, child) index pair, view pager rows are
     * toggled as a whole, and then every row is toggled itself. The bookmark id is passed only
     * when value is a BookmarkResponseData.
     */
    override fun updateFilter(key: String, value: Any?, uniqueId: String, showVegOnly: Boolean) {
        if (adapter != null && adapter!!.items != null) {
            for (index in adapter!!.items.indices) {
                val data = adapter!!.items[index]
                // Both horizontal row types are handled through their shared HorizontalListData
                // view. Any other type gives null and skips the child loop.
                val horizontalListData: HorizontalListData? =
                    (data as? HorizontalRvData) ?: (data as? HorizontalSnapRvData)
                if (horizontalListData != null) {
                    if (horizontalListData.horizontalListItems != null) {
                        for (j in horizontalListData.horizontalListItems.orEmpty().indices) {
                            val item = horizontalListData.horizontalListItems!![j]
                            adapter.toggleRescardButtonWithDefaults(
                                item,
                                showVegOnly,
                                key,
                                index,
                                j,
                                true,
                                value = value,
                                sourceId = uniqueId,
                                bookmarkId = (value as? BookmarkResponseData)?.bookmarkId
                            )
                        }
                    }
                }
                // Gallery children are reached through itemData. Entries without itemData are
                // skipped, and the gallery row itself is passed along with each child.
                if (data is ZCarouselGalleryRvData) {
                    val gallryData = data
                    if (gallryData.data != null) {
                        for (j in gallryData.data.orEmpty().indices) {
                            val item = gallryData.data!![j].itemData
                            if (item != null) {
                                adapter.toggleRescardButton(
                                    item as? UniversalRvData,
                                    showVegOnly,
                                    key,
                                    index,
                                    j,
                                    false,
                                    data,
                                    value,
                                    uniqueId,
                                    (value as? BookmarkResponseData)?.bookmarkId
                                )
                            }
                        }
                    }
                }
                // View pager rows go through their own toggle helper, which gets the row index but
                // no child index.
                if (data is BaseViewPagerData) {
                    adapter.toggleViewPagerButton(
                        data,
                        showVegOnly,
                        key,
                        index,
                        value,
                        uniqueId,
                        (value as? BookmarkResponseData)?.bookmarkId
                    )
                }
                // Runs for every row, containers included, after any child handling above. A
                // horizontal row therefore gets its children toggled and then itself.
                adapter.toggleRescardButtonWithDefaults(
                    data,
                    showVegOnly,
                    key,
                    index,
                    value = value,
                    sourceId = uniqueId,
                    bookmarkId = (value as? BookmarkResponseData)?.bookmarkId
                )
            }
        }
    }

    /**
     * Only "dismiss" and "remove_pro" do anything. Both dismiss the current generic snippet
     * dialog, and "remove_pro" then asks the view model to remove the gold membership. A null item
     * or any other action type is ignored.
     */
    override fun onActionItemSelected(actionItemData: ActionItemData?) {
        when (actionItemData?.actionType) {
            "dismiss" -> {
                genericSnippetDialog?.dismiss()
                return
            }
            "remove_pro" -> {
                genericSnippetDialog?.dismiss()
                menuViewModel?.removeGoldMembership()
                return
            }
            else -> return
        }
    }

    // GUESS: posted a second after the menu fab is styled; tells the host the fab may now show.
    fun onMenuVisible() = communicator.setFabVisibility(true)

    /**
     * True only when the menu FAB position value equals 1. Missing menu info or FAB data gives
     * false. visibleMenuFab uses this to decide whether to take the host's FAB.
     */
    fun isMenuFabPositionedEnd(): Boolean {
        return menuViewModel?.menuRepository?.menuInfo?.menuFabButtonData?.menuFabPosition == 1
    }

    /**
     * Selects the tab at the index of the first fabList entry whose menuId matches. No match, or a
     * null fabList, leaves the tabs unchanged.
     */
    fun scrollToMenuCategory(menuId: String?) {
        fabList?.let { fablist ->
            fablist.indexOfFirst { it.menuId == menuId }
                .takeIf { it >= 0 }
                ?.run {
                    // The flag is false only while select runs and true afterwards, whatever its
                    // value was before the call.
                    tabSelectionSuppressed = false
                    binding.menuCatTabs.getTabAt(this)?.select()
                    tabSelectionSuppressed = true
                }
        }
    }

    /**
     * Inflates the top snippets and tabs layout into its stub the first time only. The layout
     * resource must be set before inflate for the stub to use it.
     */
    fun inflateTopSnippetsAndTabs() {
            val topSnippetsAndTabsStub = binding.menuTopSnippetsAndTabsLayoutViewStub
            if (!topSnippetsAndTabsStub.isInflated) {
                topSnippetsAndTabsStub.viewStub?.setLayoutResource(R.layout.layout_menu_top_snippets_and_tabs_layout_ll)
                topSnippetsAndTabsStub.viewStub?.inflate()
            }
    }

    /**
     * Changes the snackbar's visibility only when it differs from the current value. A
     * zero-duration AutoTransition on bottomContainer makes the siblings re-lay out in one step
     * when the snackbar appears or goes.
     */
    fun setSnackbarVisibility(visibility: Int) {
        val snackbarLayout = snackbarLayout
        if (snackbarLayout.getVisibility() != visibility) {
            val autoTransition: Transition = AutoTransition()
            autoTransition.setDuration(0)
            TransitionManager.beginDelayedTransition(
                bottomContainer,
                autoTransition
            )
            snackbarLayout.visibility = visibility
        }
    }

    /**
     * Renders the checkout button from the view-model data: count, prices, taxes, MOV and offer
     * messages, accessibility text and enabled state. It then shows or hides the button and its
     * snackbar and reschedules the switch to the next offer. Null data, or data with show false,
     * hides the button.
     */
    fun updateCheckoutButton(menuCheckoutButtonData: MenuCheckoutButtonData?) {
        // Any progress animation on the button is cancelled and its listeners removed before new
        // data is applied, so an older animation cannot finish over the new state.
        menuButton.progressAnimator?.cancel()
        menuButton.progressAnimator?.removeAllListeners()
        val menuButton = menuButton
        val isCheckoutEnabled: Boolean = communicator.isCheckoutEnabled()

        // The saved cart id is applied even when the button ends up hidden.
        menuCheckoutButtonData?.let {
            menuCheckoutButtonData.savedCartId?.let { savedCartId ->
                menuButton.setSavedCartID(
                    savedCartId
                )
            }
        }

        // When snackBarData is present, the generic snackbar is hidden first, so only the offer
        // snackbar that showOfferSnackbar sets up is visible.
        if (menuCheckoutButtonData != null && menuCheckoutButtonData.show) {
            if (menuCheckoutButtonData.snackBarData != null) {
                setSnackbarVisibility(View.GONE)
            }
            menuButton.updateItemCountText(menuCheckoutButtonData.count, menuCheckoutButtonData.extraText, menuCheckoutButtonData.includeDot)
            val checkoutContainer: View? = menuButton.viewHolder.checkoutContainer
            // A count of 0 removes the checkout container but keeps the button. Any other count
            // shows the container.
            if (menuCheckoutButtonData.count == 0) {
                checkoutContainer?.visibility = View.GONE
            } else {
                checkoutContainer?.visibility = View.VISIBLE
            }
            menuButton.setPrice(menuCheckoutButtonData.discountPrice)
            menuButton.setMrpPrice(menuCheckoutButtonData.mrpPrice)
            // The return value says whether an offer snackbar took effect. When it did, the MOV
            // subtitle and the plain top message below are suppressed in its favour.
            val showOfferSnackBarApplied = menuButton.showOfferSnackbar(
                menuViewModel as? OfferSnackBarListener,
                menuCheckoutButtonData.snackBarData,
                menuCheckoutButtonData.showSnackbarUpdateAnimation,
                isCheckoutEnabled
            )
            menuButton.setOldItemPrice(menuCheckoutButtonData.unitPrice)
            menuButton.setTax(menuCheckoutButtonData.taxes.orEmpty())
            menuButton.setNextPriceFooter(menuCheckoutButtonData.taxDisplayableText)
            val movSnackBarMessage = menuCheckoutButtonData.movSnackBarMessage
            // This value is whatever setMovData returns in the MOV branch, or setTopMessage in the
            // other branch. The result decides the snackbar hiding and the INVISIBLE handling
            // further down.
            val updateBackgroundAndWoho = if (movSnackBarMessage != null) {
                val backgroundColor = movSnackBarMessage.color
                val positiveMessage = menuCheckoutButtonData.positiveMessage
                val subtitle = movSnackBarMessage.textData
                menuButton.setTopMessage("", positiveMessage)
                menuButton.setMovData(
                    if (showOfferSnackBarApplied) null else subtitle,
                    backgroundColor
                )

            } else {
                menuButton.setMovData(null, null)
                // With an applied offer snackbar the top message becomes an empty string, and
                // otherwise the server message, or an empty string if that is null.
                val message =
                    if (showOfferSnackBarApplied) "" else menuCheckoutButtonData.message.orEmpty()
                menuButton.setTopMessage(message, menuCheckoutButtonData.positiveMessage)
            }
            menuButton.setSnackBarMovIconImageView(movSnackBarMessage?.img)
            // For the accessibility description, the displayed price is used, or oldItemPrice when
            // the price text is empty. For example, price "" with oldItemPrice "250" gives "250".
            val key =
                if (TextUtils.isEmpty(menuButton.price)) menuButton.oldItemPrice else menuButton.price
            menuButton.viewHolder.apply {
                val menuButtonInfoBg = checkoutButtonBg
                // The content description is built from the price key and the accessible form of
                // the total price footer text, so screen readers hear the amount without the
                // visual formatting.
                menuButtonInfoBg?.contentDescription = ResourceHelper.getFormattedString(
                    R.string.accessibility_menu_button_action,
                    key,
                    getAccessibilityText(totalPriceFooter?.text.toString())
                )
            }
            menuButton.buttonEnabled = menuCheckoutButtonData.enabled
            menuButton.updateButtonState()
            updateCheckoutButtonVisibility(show = menuCheckoutButtonData.show, menuCheckoutButtonData.shouldAnimate)
            // With checkout enabled, the button's next message is the localised "skip" string and
            // rightCenterText is not applied. Otherwise rightCenterText is set when present.
            if (isCheckoutEnabled) {
                val string = menuButton.resources.getString(R.string.skip)
                menuButton.setNextMessage(string)
            } else {
                menuCheckoutButtonData.rightCenterText?.let {
                    menuButton.setRightCenterText(it)
                }
            }
            // An applied offer snackbar, or a true result from the MOV or top-message call, hides
            // the separate snackbar layout.
            if (showOfferSnackBarApplied || updateBackgroundAndWoho) {
                setSnackbarVisibility(View.GONE)
            }
            // INVISIBLE rather than GONE keeps the space of the top message and MOV text while
            // checkout is enabled, so the button's layout does not jump.
            if (updateBackgroundAndWoho && isCheckoutEnabled) {
                menuButton.viewHolder.apply {
                    topMessage.visibility = View.INVISIBLE
                    movText.visibility = View.INVISIBLE
                }

            }
            menuButton.setBottomTitle(menuCheckoutButtonData.bottomTitle)
        } else {
            // When data is null, hiding is animated by default, and the offer snackbar and
            // snackbar layout are cleared as well.
            updateCheckoutButtonVisibility(false, menuCheckoutButtonData?.shouldAnimate ?: true)
            menuButton.showOfferSnackbar(null, null, false, isCheckoutEnabled)
            setSnackbarVisibility(View.GONE)
        }
        // Any pending next-offer switch is removed before a new one is considered, so at most one
        // is queued at a time.
        snackbarSwitchHandler.removeCallbacksAndMessages(null)
        // The switch happens only when the snackbar's post-state config asks for moveToNextOffer
        // and gives a delay.
        val moveToNextOffer = menuCheckoutButtonData?.snackBarData?.postStateConfig?.moveToNextOffer == true
        val delay = menuCheckoutButtonData?.snackBarData?.postStateConfig?.delay
        // The delay is in seconds and is converted to milliseconds: a delay of 3 posts the
        // runnable after 3000 ms. moveToNextOfferPending ends as false on both paths.
        if (moveToNextOffer && delay != null && !moveToNextOfferPending) {
            moveToNextOfferPending = false
            snackbarSwitchHandler.postDelayed(ActionRunnable(this, 8), (delay * 1000).toLong())
        } else {
            moveToNextOfferPending = false
        }
    }

    /**
     * Applies one accordion change to the adapter. ADD inserts dataList at position, REMOVE
     * deletes count rows starting at position, and UPDATE replaces the row at position. A missing
     * payload, a null adapter or any other state leaves the list unchanged.
     */
    fun applyAccordionUpdate(universalAdapter: UniversalAdapter?, accordionUpdateData: MenuAccordionUpdateData) {
        when (accordionUpdateData.state) {
            AccordionState.ADD -> {
                val position = accordionUpdateData.position
                val dataList = accordionUpdateData.dataList
                if (dataList != null) {
                    universalAdapter?.insertItems(position, dataList)
                }
            }
            // count is converted with toInt, so a Long count of 3 at position 5 removes rows 5, 6
            // and 7.
            AccordionState.REMOVE -> {
                val count = accordionUpdateData.count
                if (count != null) {
                    universalAdapter?.removeRange(accordionUpdateData.position, count.toInt())
                }
            }
            AccordionState.UPDATE -> {
                val position = accordionUpdateData.position
                val dataItem = accordionUpdateData.updateItemData
                if (dataItem != null) {
                    universalAdapter?.setItem(position, dataItem)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Wires the host communicator and builds the whole menu dependency graph from components that
     * the context exposes through ComponentProvider. The view model is only replaced when all the
     * pieces are present.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context itself must implement MenuFragmentCommunicator. Any other context makes
        // attach fail with an exception.
        if (context is MenuFragmentCommunicator) {
            communicator = context
        } else {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        // The coroutine scope, restaurant repository and cart repo all come from the context. Each
        // lookup yields null when the context is not a ComponentProvider.
        val coroutineScope = (getContext() as? ComponentProvider)?.get(CoroutineScope::class.java)
        val restaurantRepository = (getContext() as? ComponentProvider)?.get(RestaurantRepository::class.java)
        val menuCartRepo = (getContext() as? ComponentProvider)?.get(MenuCartRepo::class.java)
        var viewModel: MenuFragmentContract? = null
        // All three components and an activity are required. If any one is missing, no view model
        // is built here.
        if (restaurantRepository != null && menuCartRepo != null && coroutineScope != null && activity != null) {
            val curator = CartOrderItemCurator(menuCartRepo)
            val footerDataFetcher = FooterDataFetcher()
            // The offline search manager gets the host scope and the global search aliases from
            // OrderSDK. The same instance is shared by the menu repo and the list builder, so both
            // search the same data.
            val searchManager = MenuOfflineSearchManager(coroutineScope, OrderSDK.getInstance().globalMenuSearchAliasesData)
            val footerDataHelper = FooterDataHelper(menuCartRepo)
            val dynamicApiDataHolder = DynamicApiDataHolder(footerDataFetcher, footerDataHelper)
            val menuRepo = MenuRepoImpl(
                menuCartRepo,
                restaurantRepository,
                MenuDataFetcherImpl(coroutineScope, footerDataFetcher),
                searchManager,
                MenuInventoryDataSource.getInstance(
                    RetrofitHelper.createRetrofitService(InventoryApiService::class.java, "Zomato")
                ),
                dynamicApiDataHolder
            )
            // The list builder gets the holder's curator only if it is a FooterDataHelper, and
            // null otherwise.
            val rvBuilder = MenuCartRvBuilder(MenuFilterCheckerImpl, searchManager, dynamicApiDataHolder.curator as? FooterDataHelper)
            val filterApplier = MenuFilterApplierImpl(
                rvBuilder,
                menuRepo
            )
            val itemListProvider = MenuItemListProvider(menuRepo)
            // The view model is scoped to this fragment. ViewModelProvider returns the existing
            // instance when one is already stored for this owner, and in that case the factory and
            // its fresh arguments are not used.
            viewModel = ViewModelProvider(
                this,
                MenuFragmentViewModelImpl.Factory(
                    menuRepo,
                    filterApplier,
                    curator,
                    MenuTrackingImpl,
                    this,
                    itemListProvider,
                    rvBuilder
                )
            ).get(MenuFragmentViewModelImpl::class.java)
        }
        // A failed build keeps any earlier menuViewModel instead of overwriting it with null.
        if (viewModel != null) {
            menuViewModel = viewModel
        }
    }

    /**
     * Customisations and the pending next-offer switch are cleared before super.onDestroy. The
     * button animators lose their listeners, and each EventBus handler is unsubscribed with the
     * same instance that was subscribed.
     */
    override fun onDestroy() {
        menuViewModel?.clearCustomizations()
        snackbarSwitchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Listeners are removed rather than the animators cancelled, so a running animation cannot
        // call back into this fragment after destroy.
        menuButton.animator?.removeAllListeners()
        menuButton.progressAnimator?.removeAllListeners()
        EventBus.unsubscribe(CrystalEventKey.REFRESH_MENU_VIA_CRYSTAL, crystalEventHandler)
        EventBus.unsubscribe(MenuRefreshEvent, menuEventHandler)
        EventBus.unsubscribe(RpcResultHandler.defaultInstance, cartEventHandler)

        // The location delegate is removed from the fragment lifecycle it was added to in
        // onViewInflated.
        if (locationSnappingDelegate != null) {
            locationSnappingDelegate?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * All callbacks posted to mainHandler are dropped before the view goes away.
     */
    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * When the remote config flag "disable_saved_instance" is true, super is skipped, so no
     * fragment state is written to the bundle. onViewInflated also turns off view pager saving
     * under the same flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }


        super.onSaveInstanceState(outState)
    }

    /**
     * The menu-update collection is cancelled on stop. It starts again only when onViewInflated
     * launches a new job.
     */
    override fun onStop() {
        setupJob?.cancel()
        super.onStop()
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_order_menu

    /**
     * Only when the cart is empty are the subcategory rail data and the cart state cleared.
     * Reaching subcategoryRailHelper here creates it lazily on first use.
     */
    fun resetSearchState() {
        if (menuViewModel?.isCartEmpty() == true) {
            subcategoryRailHelper.updateSubcategoryRailData(null)
            menuViewModel?.clearCartState()
        }
    }

    /**
     * False before the binding exists, and true only when the overlay view is GONE.
     */
    fun isOverlayHidden(): Boolean {
        return ::binding.isInitialized && binding.overlay.visibility == View.GONE
    }

    /**
     * Fades fabShadow in or out and cancels any earlier fade first. Hiding fades out, hides the
     * view at the end and tells the host the overlay was hidden. Showing fades in over 300 ms and
     * darkens the status bar.
     */
    fun animateOverlay(show: Boolean) {
        fabAnimator?.cancel()
        if (!show) {
            fabAnimator = fabShadow.let {
                ViewAnimations.fadeOut(it, hideOnEnd = true)
            }
            fabAnimator?.start()
            communicator.onOverlayHidden()
        } else {
            fabAnimator = fabShadow.let {
                ViewAnimations.fadeIn(it, 300L)
            }
            fabAnimator?.start()
            // The status bar gets the dark translucent colour, and the light status bar flag is
            // cleared so its icons stay readable on it.
            val currentStatusBarColor: Int? = activity?.window?.statusBarColor
            activity?.window?.statusBarColor =
                ResourceHelper.getColor(R.color.color_black_alpha_eighty)

            activity?.let { StatusBarUtils.clearLightStatusBar(it) }
        }
    }

    /**
     * Shows the bottom action area when bottomButtons is non-null, and hides it when null. Action
     * button data takes precedence: when it is present the button is shown and the action text
     * hidden, and otherwise the action text with its icon and dismiss icon is shown.
     */
    fun showBottomButtons(bottomButtons: BottomButtons?) {
        if (bottomButtons != null) {
            // The stub is found in the host header view first, then in the bottom container, and
            // inflated only once. Later calls reuse bottomButtonView.
            if (bottomButtonView == null) {
                val bottomButtonViewStub = OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<ViewStub>(R.id.bottom_button_container)
                    ?: binding.bottomContainer?.findViewById<ViewStub>(R.id.bottom_button_container)

                bottomButtonViewStub?.setLayoutResource(R.layout.layout_bottom_button_container)

                bottomButtonView = bottomButtonViewStub?.inflate()

            }

            val menuButton = menuButton
            // The menu button is re-anchored above the bottom button view when that view has a
            // real id. Otherwise it goes to the parent bottom: 0 is
            // ConstraintLayout.LayoutParams.PARENT_ID and -1 is View.NO_ID.
            val params = menuButton.layoutParams as ConstraintLayout.LayoutParams
            if (bottomButtonView?.id != null) {
                if (bottomButtonView?.id != -1) {
                    params.bottomToTop = bottomButtonView?.id!!
                } else {
                    params.bottomToBottom = 0
                }
            } else {
                params.bottomToBottom = 0
            }
            menuButton.layoutParams = params
            bottomButtonView?.visibility = View.VISIBLE

            val actionText = bottomButtons.actionTextData
            val actionButtonData = bottomButtons.actionButtonData
            val actionButtonContainer: ZButtonWithLoader? =
                bottomButtonView?.findViewById(R.id.action_button_container)
            val actionTextView: LinearLayout? = bottomButtonView?.findViewById(R.id.action_text_view)
            val actionTextTv: ZTextView? = bottomButtonView?.findViewById(R.id.action_text)
            val actionTextIcon: ZIconFontTextView? = bottomButtonView?.findViewById(R.id.action_icon)
            val actionTextDismissIcon: ZIconFontTextView? =
                bottomButtonView?.findViewById(R.id.action_text_dismiss_icon)
            // The corner radius comes from a spacing dimension, or 10 px when there is no context.
            val radius = context?.let { getDimenPixels(R.dimen.sushi_spacing_base, it).toFloat() } ?: 10f
            // The container's own click listener is cleared on each call, so only the inner button
            // or the dismiss icon reacts to taps.
            bottomButtonView?.setOnClickListener(null)
            // The button background uses the server colour when it resolves, and the red resource
            // otherwise. The button is reset to not loading before its click listener is attached.
            if (actionButtonData != null) {
                actionButtonContainer?.visibility = View.VISIBLE
                actionTextView?.visibility = View.GONE

                if (actionButtonContainer != null) {
                    ZButtonWithLoader.setButtonData(actionButtonContainer, actionButtonData)
                }
                if (actionButtonContainer != null) {
                    val bgColor =
                        context?.resolveColorData(actionButtonData.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_red_500)
                    actionButtonContainer.setBackgroundColor(bgColor)
                }
                setOutlineWithRadius(radius, 0, actionButtonContainer)
                actionButtonContainer?.setLoading(false)
                actionButtonContainer?.setOnClickListener(
                    BottomButtonClickListener(
                        actionButtonData,
                        this,
                        bottomButtons,
                        actionButtonContainer
                    )
                )
                // An impression is tracked on every call that shows this data, including repeat
                // calls with the same buttons.
                UIKitDataTrackerProviderImpl.trackAll(actionButtonData, "impression", null, null, null)
            } else {
                // The text variant uses teal defaults for text, fill and border when the server
                // colours are missing. The rounded stroke uses the same radius on all eight corner
                // values.
                actionButtonContainer?.visibility = View.GONE
                actionTextView?.visibility = View.VISIBLE
                actionTextIcon.setIconDataWithFallback(actionText?.prefixIcon)
                actionTextTv.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        33,
                        actionText?.title,
                        textColorRes = R.color.sushi_teal_800
                    )
                )
                if (actionTextView != null) {
                    val bgColor1 =
                        context?.resolveColorData(actionText?.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_teal_050)
                    actionTextView.setStrokedRoundedBackground(
                        bgColor1,
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                        context?.resolveColorData(actionText?.borderColor)
                            ?: ResourceHelper.getColor(R.color.sushi_teal_100),
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                }
                // Only the dismiss icon gets a listener in the text variant. The text row itself
                // has none.
                actionTextDismissIcon?.setOnClickListener(
                    ActionTextClickListener(
                        actionText,
                        this
                    )
                )
                UIKitDataTrackerProviderImpl.trackAll(actionText, "impression", null, null, null)
            }
        } else {
            bottomButtonView?.visibility = View.GONE
        }

    }

    /**
     * Dispatches an action item by the type of its actionData first, and then by its actionType
     * string. Anything unmatched goes to rvInteraction with false.
     */
    fun handleActionItem(actionItem: ActionItemData) {
        val actionData = actionItem.actionData
        // A deeplink opens only when both the context and the URL are non-null.
        if (actionData is DeeplinkActionData) {
            context?.let { context ->
                actionData.url?.let {
                    AppIntentUtils.openDeepLink(
                        context, it, null
                    )
                }
            }
        } else if (actionData is GenericBottomSheetData) {
            // The bottom sheet is dark when the menu button is expanded, and is only shown while
            // the activity is not finishing.
            activity?.let { activity ->
                if (!activity.isFinishing) {
                    actionData.useDarkBackground = menuButton.expanded
                    communicator.showGenericBottomSheet(actionData)
                }
            }
        } else if (actionData is AlertActionData) {
            // The alert dialog is skipped when the activity is gone. A missing title, message or
            // button text becomes an empty string.
            if (!AppIntentUtils.isActivityGone(activity)) {
                CustomDialog.CustomDialogBuilder(requireContext()).run {
                    title = actionData.title.orEmpty()
                    message = actionData.message.orEmpty()
                    positiveText = actionData.postivedialogActionItem?.text.orEmpty()
                    negativeText = actionData.negativedialogActionItem?.text.orEmpty()
                    actionListener = AlertDialogActionListener(this@MenuFragment, actionData)
                    show()
                }
            }
        } else if (actionData is OffersBottomSheetData) {
            rvInteraction?.showOffersInGenericBottomsheet(actionItem.actionData as? OffersBottomSheetData, menuButton.expanded)
        } else if ("clear_all_items" == actionItem.actionType) {
            // Clearing all items collapses the menu button and resets the filters on the view
            // model.
            menuButton.collapse(true)
            menuViewModel?.resetFilters()
        } else if ("hide_menu_snackbar" == actionItem.actionType) {
            setSnackbarVisibility(View.GONE)
        } else if ("action_list" == actionItem.actionType) {
            // For an action list, each entry that is an ActionItemData is handled recursively, and
            // other entries are skipped. A non-list payload does nothing.
            val actions = actionData as? List<*>?
            actions?.forEach {
                (it as? ActionItemData)?.let { actionItem -> handleActionItem(actionItem) }
            }
        } else {

            rvInteraction?.onActionItemClicked(actionItem, false)

        }
    }

    /**
     * Component lookup for child views. isAssignableFrom matches when the requested class is the
     * listed type or one of its supertypes, and the first matching branch wins. Unknown classes
     * give null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(MenuCartRepository::class.java) -> menuViewModel?.menuRepository
            clazz.isAssignableFrom(MenuTabViewModelContract::class.java) -> menuViewModel
            clazz.isAssignableFrom(MenuCartViewContract::class.java) -> menuViewModel
            clazz.isAssignableFrom(MenuListBuilder::class.java) -> menuViewModel?.cartHelper
            clazz.isAssignableFrom(MenuCartSharedModel::class.java) -> menuViewModel?.menuRepository
            else -> null
        } as T?
    }

    /**
     * A null answer from the host is treated as disabled.
     */
    fun isPanelEnabled(): Boolean {
        return communicator.isPanelEnabled() ?: false
    }

    /**
     * Voice search result: opens the host search sheet with the current search colours and the
     * recognised text, but only while the activity is neither finishing nor destroyed.
     */
    override fun onResult(input: String) {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                communicator.openSearchSheet(menuViewModel?.getSearchBottomSheetColorLiveData()?.value, input)
            }
        }
    }

    /**
     * Shows or hides the menu button, with an instant AutoTransition when shouldAnimate is set. A
     * checkout impression is tracked only when the button goes from GONE to shown.
     */
    fun updateCheckoutButtonVisibility(show: Boolean, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            val autoTransition: Transition = AutoTransition()
            autoTransition.setDuration(0)
            TransitionManager.beginDelayedTransition(bottomContainer, autoTransition)
        }
        // The tracked price is the discount price, or the unit price when the discount price is
        // empty, followed by the tax text.
        if (menuButton.visibility == View.GONE && show) {
            var price = if (menuViewModel?.getCheckoutButtonLiveData()?.value?.discountPrice.isNullOrEmpty()) {
                menuViewModel?.getCheckoutButtonLiveData()?.value?.unitPrice
            } else {
                menuViewModel?.getCheckoutButtonLiveData()?.value?.discountPrice
            }
            price = price + "" + menuViewModel?.getCheckoutButtonLiveData()?.value?.taxDisplayableText
            // The price is sent only when showTotalPrice is not explicitly false. The mini-cart
            // flag is whether the menu config has a miniCartConfig.
            MenuTrackingImpl.trackCheckoutImpression(
                menuViewModel?.menuRepository?.resId,
                menuViewModel?.menuRepository?.menuTrackingSessionId,
                menuViewModel?.menuRepository?.menuConfig?.miniCartConfig != null,
                if (menuViewModel?.menuRepository?.menuConfig?.miniCartConfig?.checkoutButtonConfig?.showTotalPrice == false) null else price
            )
        }
        // Any other visibility becomes GONE when show is false.
        menuButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Called by the menu button when the overlay opens or closes. It tracks the mini cart state,
     * animates the overlay, then raises the button and hides the FAB on open, or fades the FAB
     * back in on close.
     */
    override fun onStateChanged(isOverlayShow: Boolean, isClicked: Boolean) {
        val menuConfig = menuViewModel?.menuRepository?.menuConfig
        val showTotalPrice =
            menuConfig?.miniCartConfig?.checkoutButtonConfig?.showTotalPrice ?: true

        // The discounted subtotal of the selected items is used when it is non-null, and
        // subtotalWithoutPlanItem otherwise.
        val finalPrice =
            if (menuViewModel?.menuRepository?.let { it.getDiscountedSubtotal(it.selectedItems) } != null) menuViewModel?.menuRepository?.let {
                it.getDiscountedSubtotal(it.selectedItems)
            } else menuViewModel?.menuRepository?.subtotalWithoutPlanItem
        MenuTrackingImpl.trackO2MiniCart(
            menuButton.expanded,
            isClicked,
            menuViewModel?.menuRepository?.resId,
            menuViewModel?.menuRepository?.menuTrackingSessionId,
            showTotalPrice,
            finalPrice,
            menuViewModel?.menuRepository?.selectedItems,
            menuViewModel?.menuRepository?.isGoldApplied
        )
        // The overlay animation runs before the FAB changes, so the FAB disappears at once while
        // the shadow fades in.
        animateOverlay(isOverlayShow)
        if (isOverlayShow) {
            menuButton.setElevation(ResourceHelper.getDimension(R.dimen.sushi_spacing_extra))
            menuFab.setAlpha(0f)
        } else {
            GlowAnimations.fadeIn(menuFab, false)
        }
    }

    /**
     * Read from the view model's repository at each access, and null when there is no view model.
     */
    val menuTrackingSessionId: String?
        get() = menuViewModel?.menuRepository?.menuTrackingSessionId

    /**
     * Looked up on each access: the host's header view first, then the fragment's bottom
     * container. The other bottom-area getters below follow the same order.
     */
    val menuButton: MenuButton
        get() = OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<MenuButton>(R.id.bt_menu)
            ?: binding.bottomContainer.findViewById(R.id.bt_menu)

    val serverFab: ServerFab
        get() {
            return OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<ServerFab>(R.id.server_fab)
                ?: binding.bottomContainer.findViewById(R.id.server_fab)
        }

    val snackbarLayout: FrameLayout
        get() {
            return OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<FrameLayout>(R.id.fl_snackbar)
                ?: binding.bottomContainer.findViewById(R.id.fl_snackbar)
        }

    val fabContainer: ConstraintLayout
        get() {
            return OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<ConstraintLayout>(R.id.fab_container)
                ?: binding.bottomContainer.findViewById<ConstraintLayout>(R.id.fab_container)
        }

    val fabShadow: View
        get() {
            return OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<View>(R.id.layout_fab_shadow)
                ?: binding.bottomContainer.findViewById<View>(R.id.layout_fab_shadow)
        }

    val goldSnackBarContainer: View?
        get() = OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<View>(R.id.goldSnackBarContainer)
            ?: binding.bottomContainer.findViewById(R.id.goldSnackBarContainer)

    val menuFab: MenuFab
        get() {
            return OrderingUtils.orderingHost?.createHeaderView(activity)?.findViewById<MenuFab>(R.id.menu_fab)
                ?: binding.bottomContainer.findViewById(R.id.menu_fab)
        }

    /**
     * The host's FAB only when the menu FAB is positioned at the end and the host has one.
     * Otherwise null.
     */
    val visibleMenuFab: MenuFab?
        get() {
            val isPositionedEnd = isMenuFabPositionedEnd()
            val fabFromHost = communicator.getFabFromHost()
            return if (fabFromHost != null && isPositionedEnd) fabFromHost else null
        }


    /**
     * Created on first access. It uses the host's rail view, or inflates the rail stub if it has
     * not been inflated yet. If the host gives none and the stub was already inflated, the helper
     * gets a null view.
     */
    val subcategoryRailHelper: MenuSubcategoryRailHelper by lazy {
        var subcategoryRailView: View? = communicator.getSubcategoryRailView()
        if (subcategoryRailView == null) {
            val subcategoryRailViewStub = binding.menuSubcategoryRailViewStub
            if (!subcategoryRailViewStub.isInflated) {
                subcategoryRailViewStub.viewStub?.setLayoutResource(R.layout.layout_menu_subcategory_rail)
                subcategoryRailView = subcategoryRailViewStub.viewStub?.inflate()
            }
        }

        // The helper also gets the host's checkout bar view and the current menuViewModel as it is
        // at first access.
        MenuSubcategoryRailHelper(subcategoryRailView, communicator.getCheckoutBarView(), menuViewModel)
    }


    /**
     * The host's header view, or the binding's bottom container. Either one must be a
     * ConstraintLayout, or the cast throws.
     */
    val bottomContainer: ConstraintLayout
        get() {
            return ((OrderingUtils.orderingHost
                ?.createHeaderView(activity)
            ) ?: binding.bottomContainer) as ConstraintLayout
        }

    /**
     * Inflates the top snippets layout on demand, so callers can use the list before the tabs have
     * been requested.
     */
    val topSnippetsRecyclerView: RecyclerView
        get() {
            val topSnippetsAndTabsStub = binding.menuTopSnippetsAndTabsLayoutViewStub
            if (!topSnippetsAndTabsStub.isInflated) {
                inflateTopSnippetsAndTabs()
            }
            return binding.appbar.findViewById(R.id.menuTopSnippetsRecyclerView)
        }

    /** Applies the menu's FAB sheet colours to the FAB and rebuilds its list with them. */
    fun setMenuFabColorConfig(fabSheetColorConfig: com.library.zomato.ordering.data.FabSheetColorConfig) {
        ColorConfigLambda(this, fabSheetColorConfig).invoke(menuFab)
    }

    /**
     * Called once the view exists. It returns when viewBinding is null, registers every view-model
     * observer with viewLifecycleOwner, subscribes the EventBus handlers and sets up the gold
     * views. It then starts the first page load with the bottom area hidden.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The cast is to the nullable binding type, so a null viewBinding returns early here.
        binding = viewBinding as FragmentOrderMenuBinding? ?: return
        // With no view model, none of these observers are registered, but the host streams and
        // EventBus subscriptions below are still set up.
        menuViewModel?.let { viewModel ->

                viewModel.menuRepository.updateCartItemLD.observe(viewLifecycleOwner) { CartUpdateItemListener(this).invoke(it) }
                // Freebie item changes from the repository are applied through
                // FreebieRefreshObserver.
                viewModel.menuRepository.updateFreebieItem.observe(viewLifecycleOwner) { FreebieRefreshObserver(this).invoke(it) }

                // Each observer is tied to viewLifecycleOwner, so all of them are removed
                // automatically when the view is destroyed and registered again with the next
                // view.
                viewModel.getUniversalRvItemsLiveData().observe(viewLifecycleOwner, MenuFragmentObserver(this, 3))
                // Cart changes reach the mini cart and the rows' steppers through the update event (as in MenuTabFragment).
                viewModel.getUpdateItemEvent().observe(viewLifecycleOwner) { payload -> adapter?.items?.forEachIndexed { index, data -> if (viewModel.cartHelper.shouldUpdateItem(data, payload)) adapter?.notifyItemChanged(index, payload) } }
                viewModel.getBottomButtonLD()?.observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 5))
                viewModel.checkoutEnabledLiveData.observe(viewLifecycleOwner, ProductListingEventObserver(SetupObserver5(this), 22))
                viewModel.getRefreshSignal().observe(viewLifecycleOwner, MenuFragmentEventObserver2(this, 3))
                viewModel.getCheckoutButtonLiveData().observe(viewLifecycleOwner, MenuFragmentObserver(this, 5))
                viewModel.getTextDataLiveData().observe(viewLifecycleOwner, MenuFragmentObserver2(this, 3))
                viewModel.getOfferSnackBarLD().observe(viewLifecycleOwner, MenuFragmentObserver3(this, 3))
                viewModel.getFabDataLiveData().observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 6))
                viewModel.getFabButtonLiveData().observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 0))
                viewModel.goldElementLiveData.observe(viewLifecycleOwner, MenuFragmentLiveDataObserver(this, 0))
                viewModel.getRestaurantEvent().observe(viewLifecycleOwner, LiveDataEventObserver(ShareRestaurantAction(this)))
                viewModel.scrollToTopEvent.observe(viewLifecycleOwner, MenuFragmentEventObserver2(this, 0))
                // launchWhenStarted runs the collection only while the lifecycle is at least
                // STARTED, and suspends it below that.
                setupJob = lifecycleScope.launchWhenStarted {
                    viewModel.collectMenuUpdates(this@MenuFragment)
                }
                viewModel.getSearchBottomSheetColorLiveData().observe(viewLifecycleOwner, MenuFragmentObserver(this, 0))
                viewModel.getGoldUnlockPopupEvent().observe(viewLifecycleOwner, LiveDataEventObserver(GoldUnlockPopupObserver(this)))
                viewModel.getGoldUnlockPopupEvent().observe(viewLifecycleOwner, LiveDataEventObserver(GoldUnlockPopupObserver2(this)))
                viewModel.customAlertPopupEvent.observe(viewLifecycleOwner, LiveDataEventObserver(CustomAlertPopupObserver(this)))
                viewModel.getRefreshCompletedEvent().observe(viewLifecycleOwner, MenuFragmentObserver2(this, 0))
                viewModel.getTertiaryCustomizationEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openStepperCustomizationSheet(it) })
                viewModel.getCustomizationHelperEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData?> { communicator.openMultiItemCustomizationSheet(it) })
                viewModel.getSecondaryCustomizationEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openRepeatCustomizationSheet(it) })
                viewModel.customizationEvent.observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openCustomizationSheet(it) })
                viewModel.getSearchCustomizationEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openBaseCustomizationSheet(it) })
                viewModel.getComboCustomizationEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openComboCustomizationSheet(it) })
                viewModel.getItemDetailsEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openItemDetailsSheet(it) })
                viewModel.getPrimaryCustomizationEvent().observe(viewLifecycleOwner, LiveDataEventObserver<CustomizationHelperData> { communicator.openRemoveItemSheet(it) })
                viewModel.getRefreshGate().observe(viewLifecycleOwner, MenuFragmentObserver3(this, 0))
                // Page selection events carry optional bottom-sheet data. A null payload is
                // ignored.
                viewModel.getPageSelectionLiveData().observe(viewLifecycleOwner, LiveDataEventObserver<GenericBottomSheetData?> { it?.let(GenericBottomSheetObserver(this)) })
                viewModel.fabListEvent.observe(viewLifecycleOwner, SetupObserver31(this))
                viewModel.getScrollToPositionEvent().observe(viewLifecycleOwner, LiveDataEventObserver(ScrollPositionObserver(this)))
                viewModel.getOpenIndividualPhotoEvent().observe(viewLifecycleOwner, LiveDataEventObserver(RestoreStateObserver(this)))
                viewModel.getToastEvent().observe(viewLifecycleOwner, LiveDataEventObserver(ToastObserver(this)))
                viewModel.infoMessageEvent.observe(viewLifecycleOwner, LiveDataEventObserver(AlertDialogObserver(this)))
                viewModel.getVideoPlaybackEvent().observe(viewLifecycleOwner, LiveDataEventObserver(PlayVideoObserver(this)))
                // The restaurant string event is consumed once. Nothing happens when the pair's
                // string is null, and the restaurant is passed along even when it is null.
                viewModel.getRestaurantStringEvent().observe(viewLifecycleOwner, Observer<Event<Pair<String?, Restaurant?>?>?> { event ->
                    event?.getContentIfNotHandled()?.let { pair -> pair.first?.let { RestaurantNavigationObserver(this).invoke(Pair(it, pair.second)) } }
                })
                // Gold actions with GenericDialogData open a snippet dialog, and any other gold
                // action goes through handleActionItem.
                viewModel.goldActionEvent.observe(viewLifecycleOwner, LiveDataEventObserver<GoldActionWithTrackingData> { data ->
                    val actionData = data.data?.actionItemData?.actionData
                    if (actionData is GenericDialogData) {
                        // The dialog opens only when the fragment is added, the activity is alive
                        // and no fragment with the "MenuFragment" tag is already in the child
                        // manager, so repeated events do not stack dialogs.
                        if (isAdded && !AppIntentUtils.isActivityGone(activity) && childFragmentManager.findFragmentByTag("MenuFragment") == null) {
                            genericSnippetDialog = GenericSnippetDialogFragment.newInstance(actionData)
                            genericSnippetDialog?.show(childFragmentManager, "MenuFragment")
                        }
                    } else {
                        data.data?.actionItemData?.let { handleActionItem(it) }
                    }
                })
                viewModel.getGoldPlanBottomSheetEvent().observe(viewLifecycleOwner, LiveDataEventObserver<GoldPlanBottomSheetFragment.InitModel> { communicator.openGoldPlanPage(it) })
                viewModel.getActionItemEvent().observe(viewLifecycleOwner, LiveDataEventObserver<ActionItemData> { handleActionItem(it) })
                viewModel.getOpenDeeplinkEvent().observe(viewLifecycleOwner, LiveDataEventObserver<String>(DeepLinkObserver(this)))
                viewModel.cartInfoLiveData.observe(viewLifecycleOwner, LiveDataEventObserver(ResourceStatusObserver(this)))
                viewModel.dismissSheetEvent.observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 1))
                viewModel.getShowCartEvent().observe(viewLifecycleOwner, MenuFragmentLiveDataObserver(this, 1))
                viewModel.getNavigateBackEvent().observe(viewLifecycleOwner, MenuFragmentEventObserver2(this, 1))
                viewModel.tabsLayoutLiveData.observe(viewLifecycleOwner, LiveDataEventObserver(MenuTabsObserver(this)))
                viewModel.getOverlayLD().observe(viewLifecycleOwner, MenuFragmentObserver(this, 1))
                viewModel.getTitleLiveData().observe(viewLifecycleOwner, MenuFragmentObserver3(this, 1))
                viewModel.getCallServerStateLiveData().observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 2))
                viewModel.getToastPairEvent().observe(viewLifecycleOwner, LiveDataEventObserver(ServerFabObserver(this)))
                viewModel.refreshEvent.observe(viewLifecycleOwner, MenuFragmentLiveDataObserver(this, 2))
                // The gold cart observer gets the view model as well as this fragment.
                viewModel.actionDataLiveData.observe(viewLifecycleOwner, GoldCartObserver(this, 5, viewModel))
                viewModel.getMenuColorConfigLD().observe(viewLifecycleOwner, MenuFragmentObserver(this, 2))
                viewModel.getOfferSnackBarActionLiveData().observe(viewLifecycleOwner, MenuFragmentObserver2(this, 1))
                viewModel.clearCartEvent.observe(viewLifecycleOwner, MenuFragmentObserver3(this, 2))
                viewModel.getCloseMenuEvent().observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 3))
                viewModel.getLoadCachedCart().observe(viewLifecycleOwner, MenuFragmentLiveDataObserver(this, 3))
                viewModel.getUniversalRvDataLiveData().observe(viewLifecycleOwner, MenuFragmentEventObserver2(this, 2))
                viewModel.menuHeaderLiveData.observe(viewLifecycleOwner, MenuViewModelObserver(viewModel, 8))
                viewModel.getUpdateMenuCheckoutLD().observe(viewLifecycleOwner, ObserverDispatcher(viewModel, 9))
                viewModel.itemCountLiveData.observe(viewLifecycleOwner, MenuFragmentEventObserver(this, 4))
                viewModel.buttonData.observe(viewLifecycleOwner, MenuFragmentLiveDataObserver(this, 4))

                (context as? ComponentProvider)?.get(
                    CoroutineScope::class.java
                )?.launch {
                    // updateMenuExtras runs in the host-provided scope, not lifecycleScope, so it
                    // is not cancelled when this view or fragment goes away. It does not run when
                    // the context gives no scope.
                    viewModel.updateMenuExtras(this@MenuFragment.menuTrackingSessionId)
                }
                // Accordion updates from the view model arrive here as well as through
                // mutableLiveData on the next lines.
                viewModel.getAccordionUpdateEvent().observe(viewLifecycleOwner) { SetupObserversLambda64(this).invoke(it) }
                viewModel.getBookmarkStateLiveData()?.observe(viewLifecycleOwner, MenuFragmentObserver(this, 4))
                viewModel.getSearchHintLD().observe(viewLifecycleOwner, MenuFragmentObserver2(this, 2))
                // The payload is force-cast to MenuAccordionUpdateData, so any other value on this
                // stream throws.
                viewModel.mutableLiveData.observe(viewLifecycleOwner, FunctionObserver({ SetupObserversLambda67(this).invoke(it as MenuAccordionUpdateData) }, 10))

        }
        // The host's search-sheet and communicator streams are observed even without a view model.
        // Both may be null, and then they are skipped.
        communicator.getSearchSheetLiveData()?.observe(viewLifecycleOwner, LiveDataEventObserver<Any>(SetupObserversLambda3(this)))
        communicator.getCommunicatorLiveData()?.observe(viewLifecycleOwner, LiveDataEventObserver<Any>(SetupObserversLambda2(this)))
        // Each subscription is matched by an unsubscribe with the same handler field in onDestroy.
        EventBus.subscribe(CrystalEventKey.REFRESH_MENU_VIA_CRYSTAL, crystalEventHandler)
        EventBus.subscribe(
            MenuRefreshEvent,
            menuEventHandler
        )
        EventBus.subscribe(
            RpcResultHandler.defaultInstance,
            cartEventHandler
        )

        // The delegate may be null. It is only added as a lifecycle observer when one was created.
        locationSnappingDelegate = LocationSnappingDelegate.create(
            requireActivity(), LocationSnappingDelegate.LocationSnappingSource.MENU,
            AppContextualParamsHelper.gpsSnappingConfig?.menuConfig
        )
        if (locationSnappingDelegate != null) {
            locationSnappingDelegate?.let { lifecycle.addObserver(it) }
        }

        // Reading tabLayout here may inflate the top snippets layout when favourites are enabled.
        val touchListener = FragmentTouchListener(this, 2)
        tabLayout?.setOnTouchListener(touchListener)
        // The gold FAB controller and gold snackbar are built only when the container exists. The
        // FAB container is found through the same host-first lookup.
        val goldSnackBarContainer = goldSnackBarContainer
        if (goldSnackBarContainer != null) {
            val fabView: View = OrderingUtils.orderingHost
                ?.createHeaderView(activity)?.findViewById<View>(R.id.goldFabContainer)
                ?: binding.bottomContainer.findViewById(R.id.goldFabContainer)
            goldFab = GoldFabController(fabView, menuViewModel)
            goldSnackBar = GoldSnackBarViewHolder(goldSnackBarContainer, menuViewModel)
        }
        // The tap-to-add message gets a solid black rounded background whose radius comes from a
        // spacing dimension.
        val tapToAddMessage = binding.tapToAddMessage
        val color = resources.getColor(R.color.sushi_black)
        setSolidBackgroundWithRadius(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            color,
            tapToAddMessage
        )
        // The first load is requested with a null argument. The bottom container and the menu
        // button start GONE, and updateCheckoutButtonVisibility is what makes the button visible
        // again.
        menuViewModel?.refreshPage(null)
        binding.bottomContainer.visibility = View.GONE
        menuButton.visibility = View.GONE
        // Under the same remote config flag as onSaveInstanceState, the view pager also stops
        // saving its own state.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            binding.viewPager?.isSaveEnabled = false
        }
    }

    /**
     * Contract that the host context must implement, as onAttach requires. The fragment calls it
     * for navigation, sheets, tabs, the FAB, the loader and cart events.
     */
    interface MenuFragmentCommunicator {
        /**
         * The Boolean overload below wraps its flag in a bundle and calls this method.
         */
        fun openCart(bundle: Bundle?)

        /** Opens the cart in the foreground, expanded or not (the host reads "expanded" from the bundle). */
        fun openCart(expanded: Boolean) = openCart(Bundle().apply { putBoolean("expanded", expanded) })

        fun getCommunicatorLiveData(): LiveData<Event<Any>>?

        fun onMenuLoadStatusChanged(status: Resource.Status?)

        fun setSearchVisibility(visible: Boolean)

        fun setToolbarSubtitle(text: TextData?)

        fun openCustomizationSheet(data: CustomizationHelperData?)

        /**
         * Nullable answer; isPanelEnabled treats null as false.
         */
        fun isPanelEnabled(): Boolean?

        fun getSubcategoryRailView(): View?

        fun updateHeaderButton(buttonData: ButtonData?)

        fun updateCartCount(count: Int)

        fun onMenuLoaded()

        fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?)

        fun openRepeatCustomizationSheet(data: CustomizationHelperData?)

        fun setToolbarVisibility(visible: Boolean)

        fun scrollToPosition(position: Int)

        fun onBackPressedFromMenu()

        fun setLoaderVisibility(visible: Boolean)

        fun openRemoveItemSheet(data: CustomizationHelperData?)

        fun isMenuSearchEnabled(): Boolean

        fun isCartPageOpen(): Boolean

        fun openBaseCustomizationSheet(data: CustomizationHelperData?)

        /**
         * animateOverlay calls this each time the overlay fades out.
         */
        fun onOverlayHidden()

        /**
         * Passed to MenuSubcategoryRailHelper when the rail helper is first created.
         */
        fun getCheckoutBarView(): View?

        fun getSearchSheetLiveData(): LiveData<Event<Any>>?

        fun hideKeyboard()

        fun openMenuSearch()

        fun openComboCustomizationSheet(data: CustomizationHelperData?)

        fun refreshMenu()

        /**
         * visibleMenuFab uses this only when the menu FAB is positioned at the end.
         */
        fun getFabFromHost(): MenuFab?

        fun onBottomButtonClicked(bottomButtons: BottomButtons?)

        fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel?)

        fun openStepperCustomizationSheet(data: CustomizationHelperData?)

        fun openItemDetailsSheet(data: CustomizationHelperData?)

        /**
         * onMenuVisible calls this with true.
         */
        fun setFabVisibility(visible: Boolean)

        fun openFullScreenVideo(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?)

        fun onCartCleared()

        /**
         * tabLayout falls back to this when favourites are disabled or the binding is not ready.
         */
        fun getTabsLayout(): ZTabsLayout?

        fun isCheckoutEnabled(): Boolean

        /** Read from the name: redraws the host's gold and submit (cart) sections once the menu refresh completes. */
        fun refreshGoldOrSubmitSection()

        /** Whether the choose-sides sheet is up. */
        fun isChooseSidesOpen(): Boolean

        /** Opens the choose-sides sheet above the menu button, whose data container is this high. */
        fun showChooseSides(menuDataContainerHeight: Int)

        /** Closes the choose-sides sheet. */
        fun closeChooseSides()

        fun getMenuRecyclerView(): RecyclerView?

        fun isMenuExpanded(): Boolean

        fun openMultiItemCustomizationSheet(data: CustomizationHelperData?)

        /**
         * handleActionItem sets useDarkBackground on the data from the menu button's expanded
         * state before calling this.
         */
        fun showGenericBottomSheet(data: GenericBottomSheetData?)

        /**
         * Defaults to no colours, no input and the source "bar". onResult passes the voice text
         * with the default source.
         */
        fun openSearchSheet(
            colorConfig: SearchBottomSheetColorConfig? = null,
            input: String? = null,
            source: String? = "bar"
        )

        fun closeOverlay()

        fun dismissSnackbar()

        fun hideLoader()

        fun onTabsReady()

        fun playVideo(item: BaseVideoData, info: PlaybackInfo)

        fun setMenuBarVisible(visible: Boolean)

        fun showActionButton(data: ButtonData?)

        fun showLoading()

        fun setBottomSheetDraggable(status: Boolean)

        fun setMenuLoading(value: Boolean)

        fun onCustomisationChanged(customizationHelperData: CustomizationHelperData)

        fun onItemAdded(customizationHelperData: CustomizationHelperData)

        fun onItemRemoved(customizationHelperData: CustomizationHelperData)

        fun onItemUpdated(customizationHelperData: CustomizationHelperData)

        fun onItemAdded2(data: CustomizationHelperData)

        fun onItemUpdated2(data: CustomizationHelperData)

        fun showVariantCustomization(customizationHelperData: CustomizationHelperData)

        fun onCustomisationsDone(data: CustomizationHelperData)

        fun isTapToAddMessageLocked(): Boolean
    }

}
