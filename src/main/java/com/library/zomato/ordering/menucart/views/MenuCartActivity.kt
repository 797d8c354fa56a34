/*
 * Hosts a restaurant menu and its cart in one activity. onCreate reads a MenuCartInitModel from
 * the intent, then posts three steps in order: create the cart view model, add the menu fragment,
 * set up observers. The many interface callbacks route menu and cart requests to a
 * MenuCartNavigatorImpl or to that view model. The cart is a fragment drawn over the menu in one
 * of two containers, a bottom sheet that slides vertically or a full page that slides
 * horizontally, chosen by the init model's cart config mode. cartViewModel stays null until the
 * posted creation runs, so its uses are null-safe. Back presses, pauses and stops record drop-off
 * and close events, and a thread pool shared through CartExecutorManager lives from onCreate until
 * onDestroy.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.newRestaurant.repository.RestaurantRepositoryImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.CartExecutorManager
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartNavigatorImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuListBuilder
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.viewmodels.CartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelFactory
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModelContract
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.CartForegroundEvent
import com.library.zomato.ordering.utils.CartRefreshMarker
import com.library.zomato.ordering.utils.LifecycleHost
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.PendingActivityResultEvent
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.appendParams
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * Implements many host and listener interfaces. Most overrides forward to navigator or
 * cartViewModel, and a group near the end do nothing here or return null or a constant.
 */
open class MenuCartActivity : BottomSheetHelperActivity(), MenuFragment.MenuFragmentCommunicator,
    MenuCartNavigator,
    CartOosRecommendationFragment.OosRecommendationListener,
    LifecycleHost,
    CloseCartFragmentActions,
    RvDataSource,
    BaseMenuCustomizationFragment.ViewModelOwnerProvider,
    ChangeCustomizationFragment.CoreFeaturesInteractionListener,
    LoginListener,
    LoginlessCallback,
    GoldPlanResultListener,
    ComponentProvider,
    CartRefreshMarker,
    DineSuborderCartFragment.CartCallbacks,
    OfferItemSelectionSheetFragment.ItemSheetListener,
    MenuSearchFragment.HostListener,
    ChooseSidesFragment.ChooseSidesListener,
    AddOnRecommendationFragment.AddOnRecommendationListener {

    /**
     * Read only when the cart slide-out animation ends: true keeps the cart fragment and switches
     * it to CartMode.BACKGROUND, false removes it.
     */
    var shouldSendToBackground = false
    /**
     * Cached by getCartContainer on first lookup. This field holds the bottom-sheet container and
     * fullPageCartContainerLayout the full-page one; only the one matching the cart config mode is
     * looked up.
     */
    var cartContainerLayout: FrameLayout? = null
    var fullPageCartContainerLayout: FrameLayout? = null
    /**
     * Scrim behind the cart, cached by getCartBgContainer; animateCartIn makes a tap on it slide
     * the cart out.
     */
    var cartBgView: View? = null
    /**
     * Filled lazily by addMenuFragment from R.id.menu_container.
     */
    var menuContainerLayout: FrameLayout? = null
    /**
     * Null until the runnable posted in onCreate builds it through MenuCartViewModelFactory.
     * Callbacks that arrive earlier see null and skip their work.
     */
    var cartViewModel: CartViewContract? = null
    /**
     * Read from the intent's init_model extra in onCreate. Its cart config mode picks the
     * bottom-sheet or full-page container, axis, distance and fragment tag throughout.
     */
    var initModel: MenuCartInitModel? = null
    /**
     * Held weakly so this activity does not keep a closed sheet alive; dismissSnackbar uses it to
     * close the last sheet built by showGenericBottomSheet.
     */
    var genericBottomSheetRef: WeakReference<GenericBottomSheet>? = null
    /**
     * Set by requestLogin, then run once and cleared by userHasLoggedIn. A second request before
     * login replaces the first callback, so only the latest runs.
     */
    var pendingLoginCallback: ((Context) -> Unit)? = null
    /**
     * Fired with null in userHasLoggedIn and handed out by getVoidEvent.
     */
    val loginEvent = SingleEventLiveData<Void>()
    /**
     * Main-looper handler shared by onBackPressed and onActivityResult; onActivityResult clears
     * everything pending on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, returned by getKeyboardStateLiveData, getKeyboardVisibilityLiveData and
     * getKeyboardVisibleLiveData. It is false from onCreate, then driven by the listener set in
     * onStart.
     */
    val keyboardVisible = MutableLiveData<Boolean>()
    /**
     * The navigator reaches back to this activity only through a weak reference, which onDestroy
     * clears and nulls.
     */
    val navigator = MenuCartNavigatorImpl().apply {
        activityReference = WeakReference(this@MenuCartActivity)
    }
    /**
     * Posted by showMessage with postValue, which may be called from any thread, and handed out by
     * getResultData.
     */
    val specialInstructionsData = MutableLiveData<Event<String>>()

    /**
     * setCartVisibility does nothing in this class, so this call has an effect only where a
     * subclass overrides it.
     */
    fun showCart(bg: Int?) {
        setCartVisibility(true, bg)
    }

    fun navigateWithBundle(bundle: Bundle) {
        navigator.navigate(bundle)
    }

    /**
     * Reads a customisation request from the bundle and opens the cart-side customisation sheet.
     * Nothing opens when the bundle or its item_id is missing. A null bundle gives position 0
     * through the elvis, and getInt also yields 0 for a missing key.
     */
    fun openEditCustomisation(bundle: Bundle?, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val editPartially = bundle?.getBoolean("edit_partially") ?: false
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        if (itemId != null) {
            navigator.openCartCustomisationFragment(
                CustomizationHelperData(
                    itemId,
                    menuName = menuName,
                    position = position ?: 0,
                    uuid = uuid,
                    customizationType = CustomizationType.Cart,
                    customisationConfig = customisationConfig,
                    openedFrom = openedFrom,
                    source = source
                )
            )
        }
    }

    /**
     * Hands the uri to whatever activity handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when none does.
     */
    override fun openDeepLink(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Uses the same bundle keys as openEditCustomisation plus category_id, but opens the
     * repeat-customisation sheet with AddAction.ADD_NEW. A missing item_id opens nothing.
     */
    fun openRepeatMenu(bundle: Bundle?, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val categoryId = bundle?.getString("category_id")
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        if (itemId != null) {
            navigator.openMenuRepeatCustomisationFragment(
                CustomizationHelperData(
                    itemId,
                    categoryId = categoryId,
                    menuName = menuName,
                    position = position ?: 0,
                    addAction = AddAction.ADD_NEW,
                    uuid = uuid,
                    customisationConfig = customisationConfig,
                    openedFrom = openedFrom,
                    source = source
                )
            )
        }
    }

    /**
     * This getter and the other view-model LiveData getters return null until cartViewModel
     * exists, so an observer attached too early receives nothing.
     */
    override fun getCommunicatorLiveData(): LiveData<Event<Any>>? {
        return cartViewModel?.getAmountEvent()
    }

    override fun getResourceStatusLiveData(): LiveData<Event<Resource.Status>>? {
        return cartViewModel?.getStatusEvent()
    }

    override fun getKeyboardStateLiveData(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    /**
     * Maps a cart next-action type to a screen. Types not listed fall into the empty else branch
     * and are ignored. The two personal-details routes differ only in the request code passed: 102
     * for the new-user flow, 300 for adding a phone.
     */
    override fun handleNextAction(cartNextActionData: CartNextActionData) {
        when (cartNextActionData.nextActionType) {
            // Login here uses the REFRESH action, while requestLogin uses CUSTOM together with a
            // stored callback.
            NextActionType.OPEN_LOGIN -> navigator.openLogin(UserLoggedInAction.REFRESH)
            NextActionType.OPEN_NEW_USER_FLOW -> {
                navigator.openPersonalDetailsActivity(102, cartNextActionData.bundle)
            }
            NextActionType.ADD_PHONE -> {
                navigator.openPersonalDetailsActivity(300, cartNextActionData.bundle)
            }
            NextActionType.CHANGE_PHONE -> {
                navigator.openOrderForSomeOneActivity(cartNextActionData.bundle)
            }
            NextActionType.LINK_WALLET -> {
                navigator.openLinkWalletActivity(cartNextActionData.bundle)
            }
            NextActionType.OPEN_DIRECTIONS -> {
                navigator.openDirections(cartNextActionData.bundle)
            }
            NextActionType.OPEN_SPECIAL_INSTRUCTIONS -> {
                navigator.openSpecialInstructions(cartNextActionData.bundle)
            }
            NextActionType.OPEN_PROMOS -> {
                // OPEN_PROMOS and OPEN_PROMOS_V2 open the same promo activity; the boolean is
                // false for the first and true for the second.
                navigator.openPromoActivity(false, cartNextActionData.bundle)
            }
            NextActionType.OPEN_PROMOS_V2 -> {
                navigator.openPromoActivity(true, cartNextActionData.bundle)
            }
            NextActionType.OPEN_ITEM_INSTRUCTIONS -> {
                navigator.openItemInstructions(cartNextActionData.bundle)
            }
            NextActionType.ADD_INSTRUCTION -> {
                navigator.openDeliveryInstructions(cartNextActionData.bundle)
            }
            NextActionType.KYC_VERIFICATION_FLOW -> {
                // KYC needs a bundle; without one nothing happens, and missing keys are passed as
                // empty strings. A null orderingHost skips the call.
                val bundle = cartNextActionData.bundle
                if (bundle != null) {
                    OrderSDK.getInstance().orderingHost?.openKycVerification(
                        this,
                        bundle.getString("kyc_type") ?: "",
                        bundle.getString("post_back_params") ?: ""
                    )
                }
            }
            NextActionType.EDIT_CUSTOMISATIONS -> {
                // EDIT_CUSTOMISATIONS and MENU_REPEAT reuse the bundle readers above, with CART as
                // the origin.
                openEditCustomisation(cartNextActionData.bundle,
                    MenuCustomisationOpenedFrom.CART
                )
            }
            NextActionType.MENU_REPEAT -> {
                openRepeatMenu(cartNextActionData.bundle, MenuCustomisationOpenedFrom.CART)
            }
            NextActionType.MENU_ADD_NEW -> {
                // Builds the same data inline. The smart cast after the itemId check lets the
                // bundle be used without safe calls, and getInt gives 0 for a missing position.
                val bundle = cartNextActionData.bundle
                val itemId = bundle?.getString("item_id")
                if (itemId != null) {
                    val customisationConfig = CustomizationHelperData(
                        itemId,
                        categoryId = bundle.getString("category_id"),
                        menuName = bundle.getString("menu_name"),
                        position = bundle.getInt("position"),
                        uuid = bundle.getString("uuid"),
                        source = bundle.getString("source"),
                        addAction = AddAction.ADD_NEW,
                        customisationConfig =
                            bundle.getSerializable("customisation_config")
                                    as? CustomisationConfig,
                        openedFrom = MenuCustomisationOpenedFrom.CART
                    )
                    // showVariantCustomization opens the repeat-customisation fragment, so this
                    // ends where openRepeatMenu does.
                    showVariantCustomization(customisationConfig)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Requests a menu refresh with null; onActivityResult schedules this one second after
     * forwarding a result.
     */
    override fun hideLoader() {
        cartViewModel?.onMenuRefreshRequested(null)
    }

    override fun getActionLiveData(): LiveData<Event<ActionItemData>>? {
        return cartViewModel?.getActionEvent()
    }

    /**
     * Each event is observed with this activity as lifecycle owner. onCreate's posted runnable
     * calls this after the view model exists; called earlier, every safe call yields null and
     * nothing is observed. An open-cart event opens the cart as FOREGROUND, not expanded.
     */
    open fun setupObservers() {
        cartViewModel?.getOpenCartEvent()?.observe(this) {
            openCart(CartMode.FOREGROUND, false)
        }
        cartViewModel?.getCloseCartEvent()?.observe(this) {
            animateCartOut()
        }
        cartViewModel?.getFinishEvent()?.observe(this) {
            finish()
        }
        cartViewModel?.getGenericBottomSheetEvent()?.observe(this) {
            showGenericBottomSheet(it)
        }
        // A null payload is ignored.
        cartViewModel?.getOosRecommendationEvent()?.observe(this) { data ->
            data?.let { showOosRecommendation(it) }
        }
        cartViewModel?.getMenuRefreshEvent()?.observe(this) {
            onMenuRefresh()
        }
    }

    /**
     * Forwards the status to the view model. Then, on SUCCESS while no cart is on screen, it looks
     * for cart items the loaded menu can no longer serve and offers to clear them.
     */
    fun onStatusChanged(status: Resource.Status) {
        cartViewModel?.onStatusChanged(status)

        if (status == Resource.Status.SUCCESS && !isSnackbarShowing()) {
            // Selected items are flattened by MenuCartHelper before checking. A null repo leaves
            // selectedItems null, and the loop below does nothing.
            val selectedItems = cartViewModel?.getCartRepo()?.selectedItems?.let {
                MenuCartHelper.flattenCart(it)
            }

            val unavailableItems = ArrayList<OrderItem>()
            // An item is unavailable if it is missing from menuMap, not visible, or has itemState
            // out_of_stock. Example: cart items A and B, with A visible and in stock and B
            // out_of_stock, collect [B]. A missing menu entry is caught by the null check.
            selectedItems?.forEach { orderItem ->
                val menuItem = cartViewModel?.getCartRepo()?.menuMap?.get(orderItem.item_id)

                val isVisible = menuItem?.getIsVisible() ?: false
                val isInStock = menuItem?.itemState != "out_of_stock"
                if (menuItem == null || !isVisible || !isInStock) {
                    unavailableItems.add(orderItem)
                }
            }
            if (unavailableItems.isNotEmpty()) {
                // Without bottom-sheet data from the repo the method returns, and no sheet is
                // shown even though items were found.
                val unavailableItemsBottomSheetData =
                    cartViewModel?.getCartRepo()?.unavailableItemsBottomSheetData ?: return
                // Arguments are positional and must follow ClearCartBottomSheetData's constructor
                // order. toString on a null resId chain yields the text null.
                val data = ClearCartBottomSheetData(
                    unavailableItemsBottomSheetData.headerTitle?.title?.text,
                    cartViewModel?.getCartRepo()?.restaurant?.name,
                    null,
                    null,
                    unavailableItems,
                    null,
                    cartViewModel?.getCartRepo()?.resId.toString(),
                    "menu_cart_abandonment",
                    null,
                    "saved_cart",
                    unavailableItemsBottomSheetData.topButton,
                    unavailableItemsBottomSheetData.bottomButton,
                    unavailableItemsBottomSheetData.rightButton,
                    unavailableItemsBottomSheetData.title,
                    false
                )
                // Skipped once the activity is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    val sheet = ClearCartBottomSheet()
                    val args = Bundle()
                    args.putSerializable("init_model", data)
                    sheet.arguments = args

                    sheet.listener = ClearCartActionHandler(
                        unavailableItemsBottomSheetData,
                        unavailableItems,
                        this,
                        sheet
                    )

                    // Shown under the tag ClearCartBottomSheet, the same tag dismissSnackbar looks
                    // up to remove it.
                    sheet.show(supportFragmentManager, "ClearCartBottomSheet")
                }
            }
        }
    }

    override fun getInstructionsLiveData(): LiveData<Event<List<InstructionData?>>>? {
        return cartViewModel?.getInstructionsEvent()
    }

    fun getKeyboardVisibilityLiveData(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    /**
     * Makes the container and scrim visible first, then slides the container from the off-screen
     * distance to 0: along Y in bottom-sheet mode, along X in full page. Example: bottom-sheet
     * mode on a 2000 px tall screen animates translationY from 2000 to 0 over 300 ms; full page
     * uses screen width and 250 ms.
     */
    fun animateCartIn(animatorListener: Animator.AnimatorListener) {
        getCartContainer().visibility = View.VISIBLE
        getCartBgContainer().visibility = View.VISIBLE
        // A tap on the scrim slides the cart back out.
        getCartBgContainer().setOnClickListener {
            animateCartOut()
        }
        ObjectAnimator.ofFloat(
            getCartContainer(),
            getCartTranslationProperty(),
            getCartTranslationDistance(),
            0f).apply {
            duration = if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
                300L
            } else {
                250L
            }
            addListener(animatorListener)
            start()
        }
    }

    /**
     * Replaces whatever is in menu_container with a new MenuFragment tagged MenuFragment;
     * getMenuFragment and getDropOffPage find it only by that tag. The !! throws if the layout set
     * by setCartLayout has no menu_container.
     */
    open fun addMenuFragment() {
        val menuFragment = MenuFragment()
        if (menuContainerLayout == null) {
            menuContainerLayout = findViewById(R.id.menu_container)
        }
        FragmentUtils.replaceFragment(
            menuFragment,
            menuContainerLayout!!.id,
            supportFragmentManager,
            "MenuFragment"
        )
    }

    override fun getResultData(): MutableLiveData<Event<String>> {
        return specialInstructionsData
    }

    /**
     * Null while the menu fragment is not added.
     */
    override fun getParentContainer(): ConstraintLayout? {
        return getMenuFragment()?.fabContainer
    }

    override fun openOrderScheduling(
        model: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.ButtonClickListener
    ) {
        navigator.openOrderSchedulingSelectorFragment(model, listener)
    }

    override fun onItemAdded(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuRemoveCustomisationFragment(customizationHelperData)
    }

    /**
     * Returns early on a finishing or destroyed activity. map serves only as a loop: each
     * itemSelectSheetConfigs entry whose templateId equals the action's sheetTemplateId overwrites
     * the model, so the last match wins. Example: configs t1 and t2 with sheetTemplateId t2 build
     * the model from t2. Data that is not OfferItemSelectionSheetData matches nothing, and no
     * sheet opens.
     */
    override fun performAction(data: ActionData?) {
        if (isFinishing || isDestroyed) {
            return
        }

        var offerItemSelectionSheetModel: OfferItemSelectionSheetModel? = null
        cartViewModel?.getCartRepo()?.menuInfo?.itemSelectSheetConfigs?.map {
            val templateId = it.templateId
            if (templateId != null && templateId == (data as? OfferItemSelectionSheetData)?.sheetTemplateId) {
                val offerItemSelectionSheetData = data as? OfferItemSelectionSheetData
                offerItemSelectionSheetModel = OfferItemSelectionSheetModel(it.templateId, it.itemCardType,
                    it.states,
                    offerItemSelectionSheetData?.source)
            }

        }
        offerItemSelectionSheetModel?.let {
            val offerItemSelectionSheetFragment = OfferItemSelectionSheetFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable("item_data", it)
                }
            }
            offerItemSelectionSheetFragment.show(supportFragmentManager, "OfferItemSelectionSheetFragment")
        }
    }

    /**
     * The result goes to the view model first; then search, choose-sides and open sheets are
     * closed through dismissSnackbar.
     */
    override fun onGoldPlanResult(result: GoldPlanResult) {
        cartViewModel?.onGoldPlanResult(result)
        dismissSnackbar()
    }

    /**
     * Always false here, which also makes isPanelEnabled false.
     */
    fun isEmbedded(): Boolean? {
        return false
    }

    override fun getActivityResultLiveData(): MutableLiveData<Event<ActivityResult2>>? {
        return cartViewModel?.getBaseEvent()
    }

    override fun getNavigationLiveData(): LiveData<Event<Any>>? {
        return cartViewModel?.getNavigationEvent()
    }

    /**
     * Opens the choose-sides bottom sheet with paddingTop as its top padding. The click listener
     * given to it dismisses it through onSidesDismissed.
     */
    fun setMenuPaddingTop(paddingTop: Int) {
        navigator.openChooseSidesBottomSheet(View.OnClickListener { onSidesDismissed() }, paddingTop)
    }

    /**
     * Requests a menu refresh with no argument, while hideLoader and userHasLoggedIn pass null
     * explicitly.
     */
    override fun onCartDismissed() {
        cartViewModel?.onMenuRefreshRequested()
    }

    override fun onItemRemoved2(customizationHelperData: CustomizationHelperData) {
        navigator.openCartCustomisationFragment(customizationHelperData)
    }

    override fun openPromoDetails(promoModel: PromoDetailsFragment.InitModel?) {
        promoModel?.let { navigator.openPromoBottomSheet(it) }
    }

    override fun onItemRemoved(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuCustomisationFragment(customizationHelperData)
    }

    /**
     * Only the latest callback is kept. Login opens with UserLoggedInAction.CUSTOM, and
     * userHasLoggedIn runs the callback.
     */
    override fun requestLogin(callback: ((Context) -> Unit)?, loginFlag: Boolean?) {
        pendingLoginCallback = callback
        navigator.openLogin(UserLoggedInAction.CUSTOM)
    }

    /**
     * Opens the restaurant's photos at position; a null repo passes a null restaurant.
     */
    override fun scrollToPosition(position: Int) {
        navigator.openPhotos(cartViewModel?.getCartRepo()?.restaurant, position)
    }

    /**
     * Finishes the activity rather than reloading it.
     */
    override fun onRefresh() {
        finish()
    }

    override fun showMessage(specialInstructions: String) {
        specialInstructionsData.postValue(Event(specialInstructions))
    }

    override fun closeOverlay() {
        cartViewModel?.closeOverlay()
    }

    override fun onCustomisationChanged(customizationHelperData: CustomizationHelperData) {
        navigator.openEDVCustomisationFragment(customizationHelperData)
    }

    /**
     * Consumes a back press when a NoCvvFragment is present: its container is hidden and the
     * fragment removed, with state loss allowed so this works even after state is saved. Returns
     * false when there is no such fragment.
     */
    override fun hasPendingRefresh(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("NoCvvFragment")
        if (fragment != null) {
            findViewById<FrameLayout>(R.id.no_cvv_flow_container)?.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            return true
        }
        return false
    }

    override fun getVoidEvent(): SingleEventLiveData<Void> {
        return loginEvent
    }

    /**
     * Returns whether choose-sides was showing before dismissal. Only then does the menu button
     * get its Next message and the visibility swap. onBackPressed treats true as a consumed press.
     */
    override fun onSidesDismissed(): Boolean {
        val isChooseSidesShowing = navigator.dismissChooseSides()
        if (isChooseSidesShowing) {
            getMenuFragment()?.apply {
                menuButton.setNextMessage(resources.getString(R.string.next))
                menuButton.swapVisibility(4, 0)
            }
        }
        return isChooseSidesShowing
    }

    /**
     * An empty cart finishes the activity. The update event fires in both cases, with null since
     * it carries Void.
     */
    override fun refreshCart() {
        if (cartViewModel?.isCartEmpty() == true) {
            finish()
        }
        cartUpdateEvent.value = null
    }

    // Fired from refreshCart, the host's cart refresh path.
    private val cartUpdateEvent = SingleEventLiveData<Void>()

    override fun getCartUpdateEvent(): LiveData<Void>? = cartUpdateEvent

    /** Read from the name: fires the cart-update event so the cart's sections redraw (without refreshCart's finish on an empty cart). */
    override fun refreshGoldOrSubmitSection() {
        cartUpdateEvent.value = null
    }

    // The item-status alert the cart view model forwards (getPageState) is the host's message for the cart.
    override fun getMessageLiveData(): LiveData<String?>? = cartViewModel?.getPageState()?.map { it as? String }

    fun getKeyboardVisibleLiveData(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    /**
     * True only while a fragment tagged MenuSearchFragment is added.
     */
    fun isMenuLoaded(): Boolean {
        return supportFragmentManager.findFragmentByTag("MenuSearchFragment")?.isAdded == true
    }

    override fun onItemAdded2(customizationHelperData: CustomizationHelperData) {
        navigator.openDetailCustomisationFragment(customizationHelperData)
    }

    override fun getSearchSheetLiveData(): LiveData<Event<Any>>? {
        return cartViewModel?.getMessageEvent()
    }

    /**
     * Opens the promo page with the view model's promo data, or null if there is no view model.
     */
    fun onRefresh3() {
        navigator.openPromoPage(cartViewModel?.getPromoData())
    }

    /**
     * Returns early once finishing or destroyed. The sheet uses the tag that dismissSnackbar and
     * get look up.
     */
    override fun showOosRecommendation(cartOosRecommendationData: CartOosRecommendationData) {
        if (isFinishing || isDestroyed) {
            return
        }
        val fragment = CartOosRecommendationFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("CartOosRecommendationData", cartOosRecommendationData)
        }
        fragment.show(supportFragmentManager, "CartOosRecommendationFragment")
    }

    /**
     * Serves components by class. isAssignableFrom is true when the branch's type is the requested
     * class or a subtype of it, so branches are tried in order and a broad request matches the
     * first: get(Any::class.java) returns cartViewModel. Menu-side types are delegated to the menu
     * fragment's own get and are null before it is added. Each RestaurantRepository request builds
     * a new RestaurantRepositoryImpl.
     */
    override fun <T> get(clazz: Class<T>): T? {
        val component: Any? = when {
            clazz.isAssignableFrom(CartViewContract::class.java) -> {
                cartViewModel
            }
            clazz.isAssignableFrom(CartRefreshMarker::class.java) -> {
                null
            }
            clazz.isAssignableFrom(CoroutineScope::class.java) -> {
                cartViewModel?.getCoroutineScope()
            }
            clazz.isAssignableFrom(MenuCartRepo::class.java) -> {
                cartViewModel?.getCartRepo()
            }
            // Prefers the open OOS recommendation sheet's repository wrapper. It falls back to the
            // cart repo when that sheet or its view model is absent.
            clazz.isAssignableFrom(MenuCartRepository::class.java) -> {
                (supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment") as? CartOosRecommendationFragment)?.viewModel?.repoWrapper
                    ?: cartViewModel?.getCartRepo()
            }
            clazz.isAssignableFrom(MenuTabViewModelContract::class.java) -> {
                getMenuFragment()?.get(clazz)
            }
            clazz.isAssignableFrom(MenuCartViewContract::class.java) -> {
                getMenuFragment()?.get(clazz)
            }
            clazz.isAssignableFrom(MenuListBuilder::class.java) -> {
                getMenuFragment()?.get(clazz)
            }
            clazz.isAssignableFrom(RestaurantRepository::class.java) -> {
                RestaurantRepositoryImpl()
            }
            clazz.isAssignableFrom(MenuCartSharedModel::class.java) -> {
                getMenuFragment()?.get(clazz)
            }
            clazz.isAssignableFrom(MenuCartInitModel::class.java) -> {
                initModel
            }
            else -> null
        }
        // The cast is unchecked because of type erasure, so a mismatched type would only surface
        // where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return component as T?
    }

    /**
     * Returns an empty list when the fragment under the current cart tag is absent or not a
     * BaseCartFragment.
     */
    override fun getData(): List<UniversalRvData> {
        val cartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        return cartFragment?.getCartRvData() ?: emptyList()
    }

    override fun onItemUpdated(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuRepeatCustomisationFragment(customizationHelperData)
    }

    /**
     * Closes transient UI in turn: search, choose-sides, the clear-cart sheet, the OOS
     * recommendation sheet and the last generic bottom sheet. It does nothing on a finishing or
     * destroyed activity. Removals use commitAllowingStateLoss, so they do not throw after state
     * is saved.
     */
    override fun dismissSnackbar() {
        if (!isFinishing && !isDestroyed) {
            navigator.dismissSearchFragment()
            onSidesDismissed()
            val clearCartBottomSheet = supportFragmentManager.findFragmentByTag("ClearCartBottomSheet")
            if (clearCartBottomSheet != null) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(clearCartBottomSheet)
                    .commitAllowingStateLoss()
            }
            if (!isFinishing && !isDestroyed) {
                val oosRecommendation = supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment")
                if (oosRecommendation != null) {
                    supportFragmentManager
                        .beginTransaction()
                        .remove(oosRecommendation)
                        .commitAllowingStateLoss()
                }
            }

            genericBottomSheetRef?.get()?.dismissSheet(false)
        }
    }

    /**
     * Takes the first freebie item after filters. shouldAddFreebieItem is set even when that item
     * is null, which clears it, and the add count is reset before the item is added.
     */
    fun addFreebieItem() {
        val item = cartViewModel?.getCartRepo()?.freebieItemsPostFilters?.firstOrNull()
        cartViewModel?.getCartRepo()?.shouldAddFreebieItem = item
        cartViewModel?.getCartRepo()?.resetFreebieAddCount()
        if (item != null) {
            cartViewModel?.getCartRepo()?.addMenuItemInCart(item)
        }
    }

    /**
     * Opens MenuCustomizationFragment directly rather than through the navigator, under the tag
     * getDropOffPage maps to Delivery_Item_Customization.
     */
    override fun onItemIncluded(customizationHelperData: CustomizationHelperData) {
        MenuCustomizationFragment.create(customizationHelperData).show(
            supportFragmentManager,
            "MenuCustomizationFragment"
        )
    }

    /**
     * Does nothing until the menu fragment supplies a MenuCartViewContract.
     */
    fun onMenuRefresh() {
        getMenuFragment()?.get(MenuCartViewContract::class.java)?.refreshMenu()
    }

    /**
     * Called first in onCreate, before anything looks up cart or menu containers; open, so a
     * subclass may set another layout.
     */
    open fun setCartLayout() {
        setContentView(R.layout.activity_menu_cart)
    }

    /**
     * If cartViewModel is still null, the result cannot be forwarded. A loading metric is logged,
     * then a remote config flag chooses: post a pending-result event and store the result in
     * GlobalStateHandler, or show a dialog whose OK finishes the activity. Otherwise the result
     * goes to the view model, every runnable pending on handler is dropped (including a back-press
     * reset from onBackPressed), and hideLoader runs one second later.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (cartViewModel == null && !isFinishing) {
            val eventBuilder = CustomEventMetric.Builder()
            eventBuilder.eventName = "jumbo_infinite_loading_appeared"
            JumboLogger.track(eventBuilder.build())
            if (FirebaseRemoteConfig.getInstance().getValue("enable_flow_for_dkp_activities").asBoolean()) {
                EventBus.post(EventMessage(PendingActivityResultEvent, true))
                GlobalStateHandler.isGlideCacheReset = true
                GlobalStateHandler.baseActivity = ActivityResult2(requestCode, resultCode, data)
            } else {
                val dialogBuilder = CustomDialog.CustomDialogBuilder(this)
                dialogBuilder.message = ResourceHelper.getString(R.string.cart_loading_state_error)
                dialogBuilder.positiveText = ResourceHelper.getString(R.string.ok)
                dialogBuilder.actionListener = object : CustomDialog.DialogActionListener {
                    // The negative button only closes the dialog; the positive one finishes the
                    // activity, then closes it.
                    override fun onNegativeClick(dialog: CustomDialog) {
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: CustomDialog) {
                        finish()
                        dialog.dismiss()
                    }
                }
                dialogBuilder.show()
            }
            return
        }
        cartViewModel?.onActivityResult(ActivityResult2(requestCode, resultCode, data))
        // Several results in a row leave only the last delay pending, so hideLoader runs once,
        // 1000 ms after the latest.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ hideLoader() }, 1000L)
    }

    /**
     * Back handling runs in a fixed order and stops at the first step that consumes the press: a
     * pending NoCvv removal, collapsing an expanded menu button, hiding an open FAB list, sliding
     * the cart out, closing search, closing choose-sides. Only when none applies is the drop-off
     * reported and the activity finished.
     */
    override fun onBackPressed() {
        if (hasPendingRefresh()) {
            return
        }
        val fragment = getMenuFragment()
        var handledByMenu = true
        if (fragment != null && fragment.isMenuVisible()) {
            if (fragment.menuButton.expanded) {
                fragment.menuButton.collapse(false)
            } else {
                val popup = fragment.menuFab.viewHolder
                if (popup != null && popup.fabListHolder.visibility == View.VISIBLE) {
                    fragment.menuFab.viewHolder?.hideFab(null)
                } else {
                    handledByMenu = false
                }
            }
        } else {
            handledByMenu = false
        }
        if (handledByMenu) {
            return
        }
        // isBackPressInProgress is reset 200 ms later whatever the later steps do; this is posted
        // only after the menu did not consume the press.
        handler.postDelayed({ MenuCartUIHelper.isBackPressInProgress = false }, 200L)
        if (animateCartOut()) {
            return
        }
        if (navigator.dismissSearchFragment()) {
            return
        }
        if (onSidesDismissed()) {
            return
        }
        // Reports the current page to the view model, then clears the drop-off JSON that onPause
        // stored, so an exit through back leaves none behind.
        val dropOffPage = getDropOffPage()
        cartViewModel?.onErrorMessage(dropOffPage)
        SharedPrefs.putString("menu_drop_off_data", null)
        SharedPrefs.putBoolean("false", false)
        getMenuFragment()?.get(MenuCartViewContract::class.java)?.onBackPressed()
        finishActivitySafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCartLayout()
        initModel = intent?.extras?.get("init_model") as? MenuCartInitModel
        // getInt on present extras gives 0 for a missing init_mode; with no extras the value is
        // null.
        val initMode = intent?.extras?.getInt("init_mode")
        val executorManager = CartExecutorManager.getInstance()
        // The executor is created once and shared through the manager. It has maxThreads fixed
        // threads and a queue bounded at timeoutMillis. Under the default ThreadPoolExecutor
        // policy, a submit to a full queue throws RejectedExecutionException.
        if (executorManager.executor == null) {
            executorManager.executor = ThreadPoolExecutor(
                CartExecutorManager.maxThreads,
                CartExecutorManager.maxThreads,
                0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue<Runnable>(CartExecutorManager.timeoutMillis)
            )
        }
        // In onCreate this is the main looper. The three runnables run after onCreate returns and
        // in posting order, so setupObservers finds the view model the first runnable created.
        val looper = Looper.myLooper()
        if (looper != null) {
            val asyncHandler = HandlerUtils.createHandler(looper)
            asyncHandler.post {
                cartViewModel = MenuCartViewModelFactory(initModel, initMode).create(this)
            }
            asyncHandler.post { addMenuFragment() }
            asyncHandler.post { setupObservers() }
        }
        // Registered here and unregistered in onDestroy.
        LoginListenerRegistry.addLoginListener(this)
        keyboardVisible.value = false
    }

    /**
     * Clears the navigator's weak reference so it cannot reach this activity. It then stops the
     * shared executor with shutdownNow, which interrupts running tasks and drops queued ones, and
     * nulls it so the next onCreate builds a fresh pool.
     */
    override fun onDestroy() {
        LoginListenerRegistry.removeLoginListener(this)
        navigator.activityReference?.clear()
        navigator.activityReference = null
        val executorManager = CartExecutorManager.getInstance()
        executorManager.executor?.shutdownNow()
        executorManager.executor = null
        super.onDestroy()
    }

    /**
     * The cart is saved on every pause. When not finishing, drop-off data for the current page is
     * stored as JSON under menu_drop_off_data; onBackPressed clears it before finishing.
     */
    override fun onPause() {
        super.onPause()

        val eventBuilder = CustomEventMetric.Builder()
        eventBuilder.eventName = "order_placement_funnel"
        eventBuilder.value1 = "MenuCartActivity onPause called"
        JumboLogger.track(eventBuilder.build())
        cartViewModel?.saveCart()
        if (isFinishing) {
            return
        }
        SharedPrefs.putBoolean("false", true)
        val dropOffPage = getDropOffPage()
        val dropOffData = MenuDropOffData().apply {
            // toString on a null chain gives the string null, so with no repo, resId, itemCount
            // and both subtotals are stored as that text.
            this.resId = cartViewModel?.getCartRepo()?.resId.toString()
            this.dropOffPage = dropOffPage
            this.dropOffMethod = "app_in_background"
            this.itemCount = cartViewModel?.getCartRepo()?.let { it.getCartItemCount(it.selectedItems) }.toString()
            this.subtotalPreDiscount = cartViewModel?.getCartRepo()?.let { it.getLocalSubtotal(it.selectedItems) }.toString()
            this.subtotalPostDiscount =
                cartViewModel?.getCartRepo()?.let { it.getDiscountedSubtotal(it.selectedItems) }.toString()
        }
        SharedPrefs.putString(
            "menu_drop_off_data",
            ZomatoNetworkHelper.getGson().toJson(dropOffData)
        )
    }

    /**
     * Registered on every start; the listener only mirrors keyboard state into keyboardVisible.
     */
    override fun onStart() {
        super.onStart()
        setKeyboardListener(object : KeyboardVisibilityListener {
            override fun onKeyboardHidden() {
                keyboardVisible.value = false
            }

            override fun onKeyboardShown() {
                keyboardVisible.value = true
            }
        })
    }

    /**
     * Logs a close event only when the activity is finishing and has an init model. It records
     * resId, RES_TAKEAWAY for pickup orders or RES_ORDER otherwise, and the bundleContext extra or
     * empty.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            val model = initModel
            if (model != null) {
                val pageType = if (model.orderType == OrderType.PICKUP) "RES_TAKEAWAY" else "RES_ORDER"
                val resId = model.resId.toString()
                val bundleContext = intent?.extras?.getString("bundleContext") ?: ""
                val eventBuilder = CustomEventMetric.Builder()
                eventBuilder.eventName = "ResFeaturesClosed"
                eventBuilder.value1 = resId
                eventBuilder.value2 = pageType
                eventBuilder.value3 = bundleContext
                JumboLogger.track(eventBuilder.build())
            }
        }
    }

    /**
     * Adds saved_amount (the formatted pro saving, 0.0 with no view model) and is_membership_added
     * (1 or 0) to the model's postback_params. The result is written into a copy of params, and
     * the gold plan sheet opens with it. A missing postback_params starts from empty, and a null
     * appendParams result also gives empty.
     */
    override fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel?) {
        model ?: return
        val saveAmount = cartViewModel?.getProSaveAmount() ?: 0.0
        val postbackMap = HashMap<String, String>()
        val postbackParams = model.data.params?.get("postback_params") ?: ""

        postbackMap["saved_amount"] = MenuCartUIHelper.getFormattedAmount(saveAmount)
        postbackMap["is_membership_added"] = if (cartViewModel?.isProMembershipAdded() == true) "1" else "0"

        val updatedPostBackParams = appendParams(postbackParams, postbackMap) ?: ""
        // toMutableMap copies into a LinkedHashMap, which is a HashMap, so the cast below
        // succeeds. Null params leave updatedParams null, and the sheet gets no params.
        val updatedParams = model.data.params?.toMutableMap()
        updatedParams?.put("postback_params", updatedPostBackParams)
        val goldPlanPageActionData = GoldPlanPageActionData(
            model.data.title,
            model.data.subtitle,
            model.data.image,
            model.data.button,
            updatedParams as? HashMap<String, String?>,
            model.data.pageType
        )
        val goldPlanInitModel = GoldPlanBottomSheetFragment.InitModel(
            goldPlanPageActionData,
            model.resultRequired,
            model.source
        )
        val goldPlanBottomSheetFragment = GoldPlanBottomSheetFragment()
        goldPlanBottomSheetFragment.arguments = Bundle().apply {
            putSerializable("initmodel", goldPlanInitModel)
        }
        goldPlanBottomSheetFragment.show(
            supportFragmentManager, "GoldPlanBottomSheetFragment"
        )
    }

    override fun onItemUpdated2(customizationHelperData: CustomizationHelperData) {
        navigator.openEDVCustomisationFragment(customizationHelperData)
    }

    override fun showVariantCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuRepeatCustomisationFragment(customizationHelperData)
    }

    /**
     * Foreground mode also broadcasts CartForegroundEvent. With no cart fragment under the current
     * tag, one is added with the mode, the expanded flag and the interaction source: CartFragment
     * in bottom-sheet mode, CartFullPageFragment otherwise. An existing one only has its mode
     * switched.
     */
    fun openCart(mode: CartMode, expanded: Boolean) {
        if (mode == CartMode.FOREGROUND) {
            EventBus.post(EventMessage(CartForegroundEvent))
        }
        val existingFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
        if (existingFragment == null) {
            val cartFragment: Fragment
            if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
                // The source is restaurant_context when the extra is absent or null, and empty
                // when the intent has no extras.
                val source = intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
                cartFragment = CartFragment()
                cartFragment.arguments = Bundle().apply {
                    putSerializable("cart_mode", mode)
                    putBoolean("expanded", expanded)
                    putString("source_tracking", source)
                }
            } else {
                val source = intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
                cartFragment = CartFullPageFragment()
                cartFragment.arguments = Bundle().apply {
                    putSerializable("cart_mode", mode)
                    putBoolean("expanded", expanded)
                    putString("source_tracking", source)
                }
            }
            FragmentUtils.addFragment(cartFragment, getCartContainer().id, supportFragmentManager, getCartFragmentTag())
        } else {
            (existingFragment as? BaseCartFragment)?.setCartMode(mode)
        }
    }

    fun getRefreshLiveData(): LiveData<Event<Any>>? {
        return cartViewModel?.getDialogEvent()
    }

    override fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig) {
        navigator.openLocationSelectionFragment(locationSearchActivityStarterConfig)
    }

    /**
     * Cached after the first findViewById; !! throws if the layout lacks cart_bg_container.
     */
    fun getCartBgContainer(): View {
        if (cartBgView == null) {
            cartBgView = findViewById(R.id.cart_bg_container)
        }
        return cartBgView!!
    }

    /**
     * Returns true only when a cart fragment exists and its container is visible, which lets
     * onBackPressed and closeCart treat the request as handled. The container slides from 0 to the
     * off-screen distance; the views and the fragment change only when the animation ends.
     */
    fun animateCartOut(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
        if (fragment != null) {
            val cartFragment = fragment.takeIf { getCartContainer().visibility == View.VISIBLE }

            if (cartFragment != null) {
                ObjectAnimator.ofFloat(
                    getCartContainer(),
                    getCartTranslationProperty(),
                    0f,
                    getCartTranslationDistance()
                ).apply {
                    duration = if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) 300L else 250L
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            getCartContainer().visibility = View.GONE
                            getCartBgContainer().visibility = View.GONE
                            // shouldSendToBackground decides whether the fragment survives in
                            // BACKGROUND mode or is removed.
                            if (shouldSendToBackground) {
                                (cartFragment as? BaseCartFragment)?.setCartMode(CartMode.BACKGROUND)
                            } else {
                                supportFragmentManager.beginTransaction().remove(cartFragment).commitAllowingStateLoss()
                            }

                            // In bottom-sheet mode a hidden sheet is reset to collapsed.
                            if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
                                val behavior = BottomSheetBehavior.from(getCartContainer())
                                if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }

                    })
                    duration = 250L
                    start()
                }
                return true
            }
        }
        return false
    }

    /**
     * Null actions are dropped.
     */
    override fun resolveAction(data: ActionItemData?) {
        if (data != null) {
            cartViewModel?.resolveAction(data)
        }
    }

    /**
     * Any open search closes before the view model hears of the visibility change.
     */
    override fun setMenuBarVisible(visible: Boolean) {
        navigator.dismissSearchFragment()
        cartViewModel?.onMenuBarVisibilityChanged(visible)
    }

    override fun playVideo(
        item: BaseVideoData,
        info: PlaybackInfo
    ) {
        val resId = cartViewModel?.getCartRepo()?.resId
        navigator.openVideos(item, info, resId)
    }

    /**
     * Finds the menu by its MenuFragment tag; open, so a subclass may override it.
     */
    open fun getMenuFragment(): MenuFragment? {
        return supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
    }

    /**
     * Opens location selection with the view model's search config, which is null before the view
     * model exists.
     */
    override fun onTabsReady() {
        navigator.openLocationSelectionFragment(cartViewModel?.getSearchConfig())
    }

    /**
     * Picks and caches the bottom-sheet container (cart_container) or the full-page one
     * (cart_full_container) by cart config mode; each is looked up once. The !! throws if the
     * layout lacks the chosen id.
     */
    fun getCartContainer(): FrameLayout {
        return if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
            if (cartContainerLayout == null) {
                cartContainerLayout = findViewById(R.id.cart_container)
            }
            cartContainerLayout!!
        } else {
            if (fullPageCartContainerLayout == null) {
                fullPageCartContainerLayout = findViewById(R.id.cart_full_container)
            }
            fullPageCartContainerLayout!!
        }
    }

    /**
     * Runs the stored login callback once and clears it, then fires loginEvent and requests a menu
     * refresh.
     */
    override fun userHasLoggedIn() {
        val callback = pendingLoginCallback
        if (callback != null) {
            callback.invoke(this)
            pendingLoginCallback = null
        }
        loginEvent.value = null
        cartViewModel?.onMenuRefreshRequested(null)
    }

    /**
     * True while ChooseSidesFragment is added, the same check as isChooseSidesOpen.
     */
    override fun isCheckoutEnabled(): Boolean {
        return supportFragmentManager.findFragmentByTag("ChooseSidesFragment")?.isAdded == true
    }

    override fun isChooseSidesOpen(): Boolean =
        supportFragmentManager.findFragmentByTag("ChooseSidesFragment")?.isAdded == true

    // The sheet opens with the menu button's data container height as its top padding.
    override fun showChooseSides(menuDataContainerHeight: Int) = setMenuPaddingTop(menuDataContainerHeight)

    // Dismissing also puts the menu button back ("Next" text, swapped views).
    override fun closeChooseSides() {
        onSidesDismissed()
    }

    /**
     * Tags are checked in order: dine-out packages first, then bottom-sheet mode, else full page.
     * For dine-out packages, every call also asks the ordering host to prepare its cart. That
     * includes calls from getDropOffPage, openCart, animateCartOut and isCartPageOpen.
     */
    fun getCartFragmentTag(): String {
        return if (initModel?.isDineOutPackages() == true) {
            OrderSDK.getInstance().orderingHost?.prepareZomatoPayCart()
            "ZomatoPayV3CartFragment"
        } else if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
            "CartFragment"
        } else {
            "CartFullPageFragment"
        }
    }

    /**
     * Returns at the first BaseCartFragment found: true if the cart container is visible. False
     * when no cart fragment is attached at all.
     */
    fun isSnackbarShowing(): Boolean {
        supportFragmentManager.fragments.forEach {
            if (it is BaseCartFragment) {
                return getCartContainer().visibility == View.VISIBLE
            }
        }
        return false
    }

    override fun onRepeatAction(customizationHelperData: CustomizationHelperData) {
        showVariantCustomization(customizationHelperData)
    }

    /**
     * Maps the topmost fragment's tag to a drop-off page name. Example: fragments MenuFragment
     * then a glide manager fragment leave MenuFragment on top, giving Delivery_Menu. No fragments
     * or a null tag gives empty; unmapped tags are returned unchanged.
     */
    fun getDropOffPage(): String {
        val fragments = supportFragmentManager.fragments
        if (fragments.isEmpty()) {
            return ""
        }
        // Glide's headless fragment never represents a visible page
        val topFragment = fragments.toMutableList()
            .filter { it.tag != "com.bumptech.glide.manager" }
            .lastOrNull()
        val tag = topFragment?.tag ?: return ""
        return when (tag) {
            "MenuFragment" -> "Delivery_Menu"
            getCartFragmentTag() -> "Delivery_Cart"
            "MenuSearchFragment" -> "Delivery_Menu_Search"
            "MenuCustomizationFragment" -> "Delivery_Item_Customization"
            "ChangeCustomizationFragment" -> "Delivery_Item_Repeat_Customization"
            else -> tag
        }
    }

    override fun openNewUserLocation(newUserLocationInitConfig: NewUserLocationInitConfig) {
        navigator.openNewUserAddAddress(newUserLocationInitConfig)
    }

    /**
     * Screen height in bottom-sheet mode, width in full page: the slide distance that puts the
     * container fully off screen.
     */
    fun getCartTranslationDistance(): Float {
        return if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
            ViewUtils.getScreenHeight().toFloat()
        } else {
            ViewUtils.getScreenWidth().toFloat()
        }
    }

    fun openCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuCustomisationFragment(customizationHelperData)
    }

    /**
     * Null data shows nothing. The weak reference is set before the finishing check, so
     * dismissSnackbar may still reach a sheet that was never shown.
     */
    override fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        data ?: return

        val sheet = GenericBottomSheet.newInstance(data)
        genericBottomSheetRef = WeakReference(sheet)
        if (isFinishing || isDestroyed) {
            return
        }
        genericBottomSheetRef?.get()?.show(supportFragmentManager, "GenericBottomSheet")
    }

    override fun closeCart() {
        animateCartOut()
    }

    override fun openSearchSheet(config: SearchBottomSheetColorConfig?, source: String?, query: String?) {
        navigator.openMenuSearch(config, query, source)
    }

    /**
     * The Y axis for the bottom sheet and X for the full page, matching
     * getCartTranslationDistance.
     */
    fun getCartTranslationProperty(): Property<View, Float> {
        return if (MenuCartUIHelper.isBottomSheetMode(initModel?.getCartConfigMode())) {
            View.TRANSLATION_Y
        } else {
            View.TRANSLATION_X
        }
    }

    /**
     * From here on, many host callbacks do nothing, return null or only forward. Override and open
     * members stay overridable in Kotlin, so a subclass can give them behaviour.
     */
    override fun setCartVisibility(value: Boolean, bg: Int?) {
    }

    override fun setMenuLoading(value: Boolean) {
    }

    open fun showTitleText(textData: TextData) {
    }

    override fun getSubcategoryRailView(): View? = null

    override fun showActionButton(data: ButtonData?) {
    }

    override fun setBottomSheetDraggable(status: Boolean) {
    }

    open fun setFabEnabled(enable: Boolean) {
    }

    override fun showLoading() {
    }

    override fun getCheckoutBarView(): View? = null

    override fun onOverlayHidden() {
    }

    fun isFullScreen(): Boolean {
        return false
    }

    override fun getFabFromHost(): MenuFab? = null

    override fun onBottomButtonClicked(buttons: BottomButtons?) {
    }

    override fun getTabsLayout(): ZTabsLayout? = null

    override fun getMenuRecyclerView(): RecyclerView? = null

    // Posted by setLoaderVisibility and observed through getLoadingLiveData.
    private val loaderLiveData = MutableLiveData<Event<Any?>>()

    // Items handed over by RvDataSource.updateItems, keyed by their data key.
    private val rvDataLiveData = MutableLiveData<Pair<String?, ArrayList<*>>>()

    /**
     * The bundle carries the same "cart_mode" and "expanded" keys that openCart writes. A foreground
     * cart first slides its container in; ForegroundAnimatorListener then opens it.
     */
    override fun openCart(bundle: Bundle?) {
        // A missing or non-CartMode cart_mode means FOREGROUND, and a missing expanded means
        // false. BACKGROUND opens at once without the slide-in.
        val mode = bundle?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND
        val expanded = bundle?.getBoolean("expanded", false) ?: false
        if (mode == CartMode.FOREGROUND) animateCartIn(ForegroundAnimatorListener(this, expanded)) else openCart(mode, expanded)
    }

    /**
     * A null status is ignored; SUCCESS can lead to the unavailable-items sheet through
     * onStatusChanged.
     */
    override fun onMenuLoadStatusChanged(status: Resource.Status?) {
        status?.let { onStatusChanged(it) }
    }

    override fun setSearchVisibility(visible: Boolean) {
        // Showing opens search with source bar; hiding closes any open search.
        if (visible) openMenuSearch() else navigator.dismissSearchFragment()
    }

    override fun setToolbarSubtitle(text: TextData?) {
    }

    /**
     * Each open*Sheet callback ignores null data and otherwise hands it to one navigator method.
     */
    override fun openCustomizationSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openDetailCustomisationFragment(it) }
    }

    /** The menu runs as a panel only when it is embedded in another screen. */
    override fun isPanelEnabled(): Boolean? = isEmbedded()

    override fun updateHeaderButton(buttonData: ButtonData?) {
        showActionButton(buttonData)
    }

    override fun updateCartCount(count: Int) {
    }

    /**
     * setMenuLoading does nothing here.
     */
    override fun onMenuLoaded() {
        setMenuLoading(false)
    }

    override fun openRepeatCustomizationSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openMenuRepeatCustomisationFragment(it) }
    }

    override fun setToolbarVisibility(visible: Boolean) {
    }

    override fun onBackPressedFromMenu() {
        onBackPressed()
    }

    /** The toolbar's click closes the menu page, as the menu's own back action does. */
    fun handleToolbarClick() {
        onBackPressedFromMenu()
    }

    override fun setLoaderVisibility(visible: Boolean) {
        // Each call posts a fresh Event carrying the boolean.
        loaderLiveData.value = Event(visible)
    }

    override fun getLoadingLiveData(): LiveData<Event<Any?>> = loaderLiveData

    override fun openRemoveItemSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openMenuRemoveCustomisationFragment(it) }
    }

    /**
     * True once the menu fragment is attached.
     */
    override fun isMenuSearchEnabled(): Boolean = getMenuFragment() != null

    /**
     * True while a cart fragment is added under the tag for the current mode.
     */
    override fun isCartPageOpen(): Boolean =
        supportFragmentManager.findFragmentByTag(getCartFragmentTag())?.isAdded == true

    override fun openBaseCustomizationSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openMenuCustomisationFragment(it) }
    }

    override fun hideKeyboard() {
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
    }

    /**
     * Uses no colour config and no query, with source bar.
     */
    override fun openMenuSearch() {
        navigator.openMenuSearch(null, null, "bar")
    }

    override fun openComboCustomizationSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openBoxCustomisationFragment(it) }
    }

    override fun refreshMenu() {
        onMenuRefresh()
    }

    override fun openStepperCustomizationSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openCDMenuCustomisationFragment(it) }
    }

    override fun openItemDetailsSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openDetailCustomisationFragment(it) }
    }

    override fun setFabVisibility(visible: Boolean) {
        setFabEnabled(visible)
    }

    override fun openFullScreenVideo(videoData: BaseVideoData?, playbackInfo: PlaybackInfo?) {
        // Plays only when both video data and playback info are present.
        if (videoData != null && playbackInfo != null) playVideo(videoData, playbackInfo)
    }

    override fun onCartCleared() {
        // Same path as refreshCart, so a cart cleared to empty finishes the activity.
        refreshCart()
    }

    /**
     * The menu counts as expanded whenever no cart page is open; tap-to-add is locked exactly when
     * one is.
     */
    override fun isMenuExpanded(): Boolean = !isCartPageOpen()

    override fun openMultiItemCustomizationSheet(data: CustomizationHelperData?) {
        data?.let { navigator.openEDVCustomisationFragment(it) }
    }

    /** Drops a login callback that is still waiting, so it does not run after the page changed. */
    override fun clearState() {
        pendingLoginCallback = null
    }

    override fun updateItems(dataKey: String?, data: ArrayList<*>) {
        // Each call replaces the pair, so observers of getLiveData see only the latest key and
        // list.
        rvDataLiveData.value = Pair(dataKey, data)
    }

    override fun getLiveData(): MutableLiveData<*> = rvDataLiveData

    override fun onCustomisationsDone(data: CustomizationHelperData) {
        // Ignores the data and refreshes the cart.
        refreshCart()
    }

    override fun onCloseRequested() {
        // Handled exactly as a system back press.
        onBackPressed()
    }

    override fun setToolbarColor(color: Int?) {
    }

    override fun isTapToAddMessageLocked(): Boolean = isCartPageOpen()

    companion object {
        // Always uses init_mode 0, so goToCart comes only from the bundle's go_to_cart. The bundle
        // is also copied into the extras, so keys such as key_interaction_source and bundleContext
        // stay readable later. A null flags leaves the intent's flags unchanged.
        fun newIntent(context: FragmentActivity, bundle: Bundle, flags: Int?): Intent {
            val intent = Intent(context, MenuCartActivity::class.java)
            intent.putExtra("init_mode", 0)
            intent.putExtra("init_model", createInitModel(0, bundle))
            intent.putExtras(bundle)
            if (flags != null) {
                intent.flags = flags
            }
            return intent
        }

        // Reads every option from the bundle with defaults, except the cart config mode, which
        // comes from shared preferences and defaults to full_page.
        fun createInitModel(initMode: Int, bundle: Bundle): MenuCartInitModel {
            val resId = bundle.getInt("res_id", 0)
            val countryId = bundle.getInt("country_id", 0)
            val currency = bundle.getString("currency")
            val currencyCode = bundle.getString("currency_code")
            // currency_suffix defaults to true, unlike the other boolean keys.
            val currencySuffix = bundle.getBoolean("currency_suffix", true)
            val deliveryMode = bundle.getString("delivery_mode")
            // delivery_mode wins when it matches an OrderType's deliveryModePickup; otherwise
            // is_pickup decides. Example: an unmatched delivery_mode with is_pickup true gives
            // PICKUP; both absent gives DELIVERY.
            val orderType = if (deliveryMode != null) {
                OrderType.values().firstOrNull { it.deliveryModePickup == deliveryMode }
                    ?: if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY
            } else {
                if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY
            }
            // Only an exact match with SINGLE_SERVE's flow string selects it; anything else, null
            // included, gives DEFAULT.
            val deliveryFlowType = if (bundle.getString("delivery_flow_type") == DeliveryFlowType.SINGLE_SERVE.flow) {
                DeliveryFlowType.SINGLE_SERVE
            } else {
                DeliveryFlowType.DEFAULT
            }
            val isPreAddress = bundle.getBoolean("is_pre_address", false)
            val vendorId = bundle.getInt("vendor_id", 0)
            val eventId = bundle.getInt("event_id", 0)
            // The queryParamsKey value is used if it is present and non-null. Otherwise the
            // queryParamKey value is used, and "" if both are missing.
            val queryMap = NetworkUtils.parseQueryString(
                bundle.getString(OrderUtils.queryParamsKey, bundle.getString(OrderUtils.queryParamKey, ""))
            )
            // A new order is one without an availableOrder key, whatever its value.
            val isNewOrder = !bundle.containsKey("availableOrder")
            val isPickup = bundle.getBoolean("is_pickup", false)
            // Records whether is_pickup was present at all, separately from its value.
            val hasPickupKey = bundle.containsKey("is_pickup")
            val isBottomSheetMode = bundle.getBoolean("IS_BOTTOM_SHEET_MODE", false)
            // getString with a default returns the default when the key is absent or mapped to
            // null, so the source is then init_source_deeplink.
            val interactionSource = bundle.getString("key_interaction_source", "init_source_deeplink")
            val restaurantContext = bundle.getBoolean("restaurant_context", false)
            // as Order? throws ClassCastException if the key holds another type; a null or missing
            // value gives null.
            val availableOrder = bundle.getSerializable("availableOrder") as Order?
            val goToCart = initMode == 1 || bundle.getBoolean("go_to_cart", false)
            val extraData = bundle.getString(OrderUtils.contextualMenuItemKey, "")
            val postbackParams = bundle.getString("postback_params", null)
            val scrollItemId = bundle.getString("scroll_and_animate_item_id", "")
            // as? turns a wrong type into null instead of throwing; the map's key and value types
            // are not checked.
            @Suppress("UNCHECKED_CAST")
            val queryParamsMap = bundle.getSerializable("query_params_map") as? Map<String, String>
            val deeplinkParams = bundle.getString("key_interaction_deeplink_params", null)
            val orderId = bundle.getString("order_id")
            val cartConfigMode = SharedPrefs.getString("cart_config_mode", "full_page")
            val postBodyParams = bundle.getString("post_body_params", null)
            val sourceSnippetId = bundle.getString("source_snippet_id", null)
            // The first 23 arguments are positional and must follow MenuCartInitModel's parameter
            // order; the last five are named.
            return MenuCartInitModel(
                resId, orderType, isPreAddress, vendorId, eventId, interactionSource, isBottomSheetMode,
                restaurantContext, isNewOrder, isPickup, hasPickupKey, availableOrder, extraData, postbackParams,
                goToCart, currency, currencyCode, currencySuffix, deliveryFlowType, countryId, scrollItemId,
                queryMap, queryParamsMap,
                deeplinkPostbackParams = deeplinkParams,
                orderId = orderId,
                cartConfigModeString = cartConfigMode,
                postBodyParams = postBodyParams,
                sourceSnippetId = sourceSnippetId
            )
        }
    }
}
