/*
 * Loads a restaurant's menu, turns the response into the shared menu and cart state, and publishes
 * that state to the menu screen through LiveData. Cart, restaurant and inventory calls that are
 * not overridden here go to the three delegates passed in. fetchMenu builds the request parameters
 * and hands the request either to the restaurant repository's master API, whose answer comes back
 * through onSuccess and onFailure, or to MenuDataFetcher, whose callback runs applyMenuInfo before
 * posting success. applyMenuInfo preloads offer images, fills filters, sub-restaurant and cook
 * maps and the coupon button, and sends tracking events. The recommendations response stored here
 * drives every add-on and for-recommendation lookup, and updateMenuItemCounts and
 * getMenuItemDepthData compute counts and positions from the current menu.
 */
package com.library.zomato.ordering.menucart.repo

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.DynamicMenuType
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.RecommendedPresentationMode
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dynamicApiCall.DynamicApiResponseCallback
import com.library.zomato.ordering.dynamicApiCall.DynamicApiConfig
import com.library.zomato.ordering.dynamicApiCall.DynamicApiDataHolder
import com.library.zomato.ordering.dynamicApiCall.DynamicApiFetchState
import com.library.zomato.ordering.feedback.helpers.DeeplinkParamsParser
import com.library.zomato.ordering.menucart.filter.MenuOfflineSearchManager
import com.library.zomato.ordering.menucart.footerData.MenuFooterHelper
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.OrderDetails2
import com.library.zomato.ordering.menucart.network.MenuDataFetcher
import com.library.zomato.ordering.menucart.network.MenuInfoCallback
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryRepository
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryDataSource
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.menucart.utils.populateSharedModelFromMenu
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.tracker.EventTracker
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.commons.helpers.StringUtils.getNonNullString
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Members used below without being declared here, such as menuInfo, selectedItems, menuMap,
 * initModel, resId and restaurant, resolve through the delegated interfaces. Only the members
 * overridden in this class replace the delegates' versions.
 */
class MenuRepoImpl(
    val sharedModel: MenuCartRepo,
    private val resMenuSharedModel: RestaurantRepository,
    private val fetcher: MenuDataFetcher,
    private val offlineSearchManager: MenuOfflineSearchManager,
    private val menuInventoryDataSource: MenuInventoryDataSource,
    private val dynamicApiRepoImpl: DynamicApiDataHolder
) : MenuCartSharedModel,
    MenuCartRepo by sharedModel,
    RestaurantRepository by resMenuSharedModel,
    InventoryRepository by menuInventoryDataSource,
    RetryableCallback,
    Refreshable
{

    // Every recommendation lookup below reads this field. While it is null, the title and
    // for-recommendation lookups return null, getAddOnRecommendations returns an empty list, and
    // canShowAddOnRecommendations is false.
    var recommendedItemsResponse: RecommendedItemsResponse? = null
    var menuSessionKey: String? = null
    // Set to true when a menu keeps cart items and the cart is not empty, when the menu
    // auto-scrolls to its header, or through enableAutoOpenCart. Nothing in this class sets it
    // back to false.
    private var autoOpenCart = false
    // Only markMenuFullyLoaded sets it. Both isMenuFullyLoaded and isMenuLoaded read it.
    private var menuFullyLoaded = false
    // Starts as NONE and is replaced only through setRecommendCartAddOnTrackHelper.
    var addOnTrackHelper: RecommendCartAddOnTrackHelper = RecommendCartAddOnTrackHelper.NONE
    override val wishlistLiveData = MutableLiveData<Boolean>()
    // Holds the menu load state. fetchMenu sets loading, the fetch callbacks set success or error,
    // and toggleLoading switches status while keeping the data. isLoading reads its status, and it
    // is exposed both as getMenuResourceLiveData and as getCartInfoLiveData.
    private val menuResourceLiveData = MutableLiveData<Resource<ZMenuInfo>>()
    // Written only by enableShare and disableShare. It is exposed both as getSharePayloadLiveData
    // and as getItemRefreshLD.
    private val sharePayloadLiveData = MutableLiveData<SharePayload>()
    // Set through setHeaderState or setCartState. It is exposed as both getHeaderStateLiveData and
    // getCartStateLiveData.
    private val headerStateLiveData = MutableLiveData<Triple<Boolean, Int, Boolean>>()

    // updateUiSnippet posts every snippet update here, whether or not a matching top snippet was
    // found.
    private var snippetUpdateLiveData = MutableLiveData<UniversalRvData>()

    // Set by applyMenuInfo only when the menu does not hide the promo button.
    private val couponButtonLiveData = MutableLiveData<ButtonData>()

    // Handles failures of the coroutine that applies a master API menu in onSuccess. It logs the
    // failure and reports it as a menu error. postValue is used because the handler can run off
    // the main thread, where setting the value directly is not allowed.
    private val updateSlot = CoroutineExceptionHandler { _, throwable ->
        CrashReporter.logException(throwable)
        menuResourceLiveData.postValue(Resource.error(throwable.message))
    }

    // This is the dynamic API holder's footer rows. fetchMenu clears it on every fetch, and
    // getFooterLiveData, getCartItemsResource and getMenuItemsList all read this same object.
    private val menuRvFlow = dynamicApiRepoImpl.responseData

    val menuFetcher: MenuDataFetcher
        get() = fetcher

    val resMenuRepository: RestaurantRepository
        get() = resMenuSharedModel

    // Must run before menu success is posted, because observers of the success read the state
    // filled here. Images are preloaded first. populateSharedModelFromMenu then runs ahead of the
    // steps that read the shared model's restaurant, selectedItems and menu state. Tracking comes
    // last.
    fun applyMenuInfo(menuInfo: ZMenuInfo, savedCart: OrderDetails2?) {
            // preload the right images of the offer quick nav strip
            menuInfo.offerQuickNavStrip?.forEach { cardData ->
                cardData?.states?.forEach { state ->
                    state?.data?.rightImageConfigs?.forEach { config ->
                        if (!config?.image?.url.isNullOrEmpty()) {
                            // This cannot be null here, because the isNullOrEmpty check above
                            // passed.
                            val url = config?.image?.url!!
                            // A failed preload is only logged, so one bad image cannot stop the
                            // rest of the menu from being applied.
                            try {
                                ZImageLoader.loadWithScale(url, 8, ImageView.ScaleType.FIT_XY, null)
                            } catch (e: Throwable) {
                                CrashReporter.logException(e)
                            }
                        }
                    }
                }
            }

            // preload the right images of the freebie offer strip
            val freebieOffer = menuInfo.offers
                ?.firstOrNull { it.offerData is FreebieOffer }
                ?.offerData as? FreebieOffer
            // Only the first offer whose data is a FreebieOffer is used; any later freebie offers
            // are ignored.
            freebieOffer?.cartOfferAvailableStrip?.rightImageConfig?.forEach { config ->
                if (!config?.image?.url.isNullOrEmpty()) {
                    val url = config?.image?.url!!
                    try {
                        ZImageLoader.loadWithScale(url, 8, ImageView.ScaleType.FIT_XY, null)
                    } catch (e: Throwable) {
                        CrashReporter.logException(e)
                    }
                }
            }

            // The shared model is filled from the new menu and the saved cart before any step that
            // reads cart or restaurant state.
            populateSharedModelFromMenu(menuInfo, sharedModel, savedCart, true, this, WeakReference(this))
            // The offline search index is built from the menu and the shared model's menuMap. It
            // therefore runs after the shared model has been populated.
            offlineSearchManager.createDocumentsFromMenuInfo(menuInfo, sharedModel.menuMap)
            menuColorConfig = menuInfo.menuColorConfig
            menuConfig = menuInfo.menuConfig
            // The value is false when there is no restaurant or its wishlist flag is null.
            wishlistLiveData.value = restaurant?.isUserWishlist ?: false

            // The filter is built from both the menu and the init model. selectedFilters later
            // reads its keys.
            val menuFilter = MenuFilter.fromMenuInfo(menuInfo, initModel)
            this.menuFilter = menuFilter

            menuItemCarouselEnabled = menuInfo.isMenuItemCarouselEnabled
            menuItemCarouselAutoScrollEnabled = menuInfo.isMenuItemCarouselAutoScrollEnabled

            //sub resturaunts
            val subResInfoData = menuInfo.subResInfo
            // The map is cleared before refilling so that sub-restaurants from a previously
            // applied menu do not remain. Entries without an id are dropped. If two entries share
            // an id, the later one wins.
            subResHashMap.clear()
            subResInfoData
                ?.filter {
                    it.id != null
                }
                ?.forEach {
                    it.id?.let {
                        id ->
                        subResHashMap[id] = it
                    }
                }

            //cook
            val cookInfoData = menuInfo.cookInfo
            // Cleared and refilled under the same rules as the sub-restaurant map: null ids are
            // skipped and a duplicate id keeps the last entry.
            cookInfoHashMap.clear()
            cookInfoData
                ?.filter {
                    it.id != null
                }
                ?.forEach {
                    it.id?.let {
                            id ->
                        cookInfoHashMap[id] = it
                    }
                }

            //open cart if item is in cart
            if (menuInfo.cartItemsToKeep != null && selectedItems.size > 0) {
                autoOpenCart = true
                // The init model's qPostboxApiDelay takes the menu's own shouldAutoOpenCart()
                // answer, and this happens only on this branch.
                initModel.qPostboxApiDelay = menuInfo.shouldAutoOpenCart()
            }

            // When the menu hides the promo button, couponButtonLiveData is left unchanged and
            // keeps any earlier value.
            if (!menuInfo.shouldHidePromoButtonOnMenu()) {
                val promosOnMenu = menuInfo.promosOnMenu
                // A null promos list counts as zero, which selects the grey button.
                val promosSize = promosOnMenu?.promos?.size ?: 0
                // With 3 promos, the text is the coupons_count string formatted with 3, the button
                // is blue outline, and tapping it opens the offers bottom sheet with the offers'
                // ids. With 0 promos, a grey button opens an alert saying coupons are not
                // applicable.
                val couponsText = when {
                    promosSize > 0 -> {
                        // Offers without an id are skipped, so the sheet can list fewer ids than
                        // the count shown on the button.
                        val offerIds = arrayListOf<String>()
                        menuInfo.promosOnMenu?.promos?.forEach {
                            it.offer?.id?.let { id -> offerIds.add(id) }
                        }
                        ButtonData().apply {
                            text = ResourceHelper.getFormattedString(R.string.coupons_count, promosSize)
                            size = "medium"
                            type = "outline"
                            color = ColorData("blue", "500")
                            bgColor = ColorData("blue", "100")
                            clickAction = ActionItemData(
                                "open_offers_bottom_sheet",
                                OffersBottomSheetData(
                                    GenericBottomSheetData.Header(
                                        TextData(ResourceHelper.getString(
                                            R.string.available_coupons))
                                    ),
                                    offerIds
                                )
                            )
                        }
                    }
                    else -> {
                        ButtonData().apply {
                            text = ResourceHelper.getString(R.string.coupons)
                            size = "medium"
                            type = "outline"
                            color = ColorData("grey", "400")
                            bgColor = ColorData("grey", "100")
                            clickAction = ActionItemData(
                                "alert",
                                AlertActionData(
                                    message = ResourceHelper.getString(R.string.coupons_not_applicable),
                                    postivedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok))
                                )
                            )
                        }
                    }
                }
                couponButtonLiveData.value = couponsText
            }

            if(menuInfo.autoScrollToSection != null){
                val sectionInfo = menuInfo.autoScrollToSection
                // The section type is compared case-insensitively, so "menu_header" also turns on
                // auto-open.
                if("MENU_HEADER".equals(sectionInfo!!.sectionType, ignoreCase = true))
                {
                    autoOpenCart = true
                }
            }
            // The interstitial helper gets the menu's interstitial config together with the
            // current restaurant id as a string.
            val interstitialFlowHelper = menuInterstitialFlowHelper
            interstitialFlowHelper.interstitialConfigData = menuInfo.interstitialConfigData
            interstitialFlowHelper.resId = resId.toString()
            // A tracking failure is only logged, so the steps after it still run.
            try {
                // Nullable values here go through toString, so a missing restaurant or menu sends
                // the text "null" rather than an empty value.
                CleverTapTracker.sendMenuViewed(
                    restaurant?.hygieneRatings?.rating.toString(),
                    this.menuInfo?.isHasLogistics.toString(),
                    this.menuInfo?.minOrder.toString(),
                    selectedLocation.userAddress?.place?.placeType,
                    initModel.source,
                    (!isRestaurantDelivering).toString(),
                    restaurant?.userRating?.aggregateRating,
                    resId.toString(),
                    restaurant?.name,
                    initModel.source,
                    restaurant?.thumbimage
                )
            }
            catch (e:Exception)
            {
                CrashReporter.logException(e)
            }

            //AF_Conten_View
            val restaurantData = menuInfo.restaurant
            // The content view event is sent only for menus that carry restaurant data. A missing
            // currency code is sent as an empty string, and the builder's appsflyer flag is set
            // before tracking.
            if (restaurantData != null) {
                val afParams: HashMap<String, Any?> = hashMapOf(
                    "af_content_id" to restaurantData.id.toString(),
                    "af_content_type" to "product,local_service_business",
                    "af_price" to restaurantData.cft,
                    "fb_content_name" to restaurantData.name,
                    "af_currency" to (menuInfo.currencyCode ?: "")
                )
                val builder = AnalyticEvent.Builder()
                builder.eventData = afParams
                builder.eventName = "af_content_view"
                builder.appsflyer = true
                EventTracker.trackEvent(AnalyticEvent(builder))
            }


            // Ends the parse trace, and its page-trace counterpart, for this restaurant id.
            PerfTraceManager.stopTrace("MENU_PARSED", hashMapOf("res_id" to initModel.resId.toString()))
            JumboPerfTrace.endPageTrace("MENU_PARSED",JumboPerfTrace.PageName.MENU,JumboPerfTrace.BusinessType.O2,initModel.resId.toString())

            // The menu, order type and session id are captured into locals, so the tracking
            // coroutine on its own dispatcher uses the values from this moment rather than reading
            // changing state later.
            val currentMenuInfo = this.menuInfo
            if (currentMenuInfo != null) {
                val orderType = initModel.orderType
                val sessionId = menuTrackingSessionId
                AppDispatchers.trackingDispatcher.launch(MenuTrackingImpl.coroutineExceptionHandler) {
                    MenuTrackingImpl.trackMenuLoadEvent(currentMenuInfo, orderType, sessionId)
                }
            }
    }

    // Read-only view of the coupon button. getButtonDataLiveData returns the same object.
    fun getCouponButtonLiveData(): LiveData<ButtonData> = couponButtonLiveData

    // Returns an empty list when add-ons may not be shown. Returns null when there is no response
    // or no recommended item matches. An item matches by id or by name, and the first match in
    // list order wins.
    override fun getAddOnRecommendations(itemId: String, itemName: String?, isCustomisable: Boolean): List<String>? {
        if (!canShowAddOnRecommendations(isCustomisable)) {
            return emptyList()
        }
        return recommendedItemsResponse?.addOnRecommendations?.recommendedItems
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.itemId == itemId || it.itemName == itemName }
            ?.recommendations
    }

    // Tells the screen whether to open the cart on its own once the menu is shown.
    fun shouldAutoOpenCart(): Boolean = autoOpenCart

    fun getFabPosition(): String {
        // Defaults to "bottom_right" when the menu has no FAB data.
        return menuInfo?.menuFabButtonData?.fabPosition ?: "bottom_right"
    }

    // The same LiveData as getCartStateLiveData, exposed mutable so callers can set it directly.
    fun getHeaderStateLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>> = headerStateLiveData

    // Requests the menu for the selected location. With refresh data, it first applies a new
    // restaurant id and new deeplink and postback params to the init model. The request goes to
    // the master API when the restaurant repository takes it, and to the fetcher otherwise.
    // Without a place id or an address id, it only posts an error.
    fun fetchMenu(refreshPageData: MenuRefreshPageData?) {
        val zomatoLocation = selectedLocation.zomatoLocation
        // Either a place id or an address id is enough. Both are read from the same
        // zomatoLocation.
        if (zomatoLocation?.place?.placeId != null || selectedLocation.zomatoLocation?.addressId != null) {
            // Loading is posted before the request, so the screen shows progress until a callback
            // posts success or error.
            menuResourceLiveData.value = Resource.loading()
            val location = selectedLocation.zomatoLocation
            if (location != null) {
                PerfTraceManager.stopTrace("MENU_STARTED", hashMapOf("res_id" to initModel.resId.toString()))
                JumboPerfTrace.endPageTrace("MENU_STARTED", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, initModel.resId.toString())
                PerfTraceManager.startTrace("MENU_REQUEST")
                JumboPerfTrace.startTrace("MENU_REQUEST")
                // A new restaurant id updates this repo, the init model, and through updateResId
                // the restaurant repository, before any parameter reads initModel.resId.
                refreshPageData?.updatedResId?.let {
                    val parsedResId = it.toInt()
                    resId = parsedResId
                    initModel.resId = parsedResId
                    updateResId(parsedResId)
                }
                refreshPageData?.deeplinkPostbackParams?.let {
                    initModel.deeplinkPostbackParams = it
                }
                if (refreshPageData != null) {
                    // Deeplink params are replaced with the parsed refresh params on every
                    // refresh, not merged with the old ones.
                    initModel.deeplinkParams = DeeplinkParamsParser.parse(refreshPageData.deeplinkParams)
                }
                // The footer is cleared so that fetchFooterIfNeeded finds it empty after this menu
                // loads and fetches it again.
                dynamicApiRepoImpl.responseData.value = null

                val currentGoldState = goldState.value?.first
                // The maps are added in order, so a later map overrides the same key from an
                // earlier one: locale, then location, then deeplink, then extra query params. The
                // fixed keys written below override all of them. For example, a deeplink "mode"
                // value is replaced by the mode computed from the order type.
                val params = HashMap<String, String>()
                params.putAll(NetworkUtils.getLocaleParams())
                params.putAll(location.locationParams)
                params.putAll(initModel.deeplinkParams ?: HashMap())
                initModel.extraQueryParams?.let { params.putAll(it) }
                initModel.deeplinkPostbackParams?.let { params["deeplink_postback_params"] = it }
                AppContextualParamsHelper.serializeAppContextualParams()?.let { params["app_contextual_params"] = it }
                params["resID"] = initModel.resId.toString()
                params["include_payment_methods"] = "0"
                // DINEOUT maps to "dineout", PICKUP to "pickup", and every other order type,
                // including none, to "delivery".
                params["mode"] = when (initModel.orderType) {
                    OrderType.DINEOUT -> "dineout"
                    OrderType.PICKUP -> "pickup"
                    else -> "delivery"
                }
                params["type"] = "all"
                params["active_express_items"] = "0"
                params["delivery_subzone_id"] = "0"
                // The current menu's postback params are preferred when they are non-empty;
                // otherwise the init model's are used. On a first load there is no menu yet, so
                // the init model's are sent.
                val menuPostBackParams = if (menuInfo?.postBackParams.isNullOrEmpty()) {
                    initModel.postBackParams
                } else {
                    menuInfo?.postBackParams
                }
                // A null value is sent as the text "null" here.
                params["postback_params"] = menuPostBackParams.toString()
                // A missing event id is sent as "0".
                params["event_id"] = (initModel.eventId ?: 0).toString()
                params["is_takeaway"] = if (initModel.orderType == OrderType.PICKUP) "1" else "0"
                params["is_dine_out"] = if (initModel.orderType == OrderType.DINEOUT) "1" else "0"
                // Both the completed state and the completed-but-hidden state report gold as
                // unlocked. Every other state, or a missing one, reports "0".
                params["gold_unlocked"] = if (currentGoldState == GoldState.UNLOCK_COMPLETED ||
                    currentGoldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN) "1" else "0"
                // The cart is sent only when it is not empty. Each id's order items are flattened
                // into one JSON list, and null or empty lists are skipped.
                if (selectedItems.isNotEmpty()) {
                    val orderItems = ArrayList<Any?>()
                    for ((_, items) in selectedItems) {
                        if (!items.isNullOrEmpty()) {
                            orderItems.addAll(MenuCartHelper.toOrderItemMiniModels(items))
                        }
                    }
                    params["order_items"] = JsonHelper.toJson(orderItems)
                }
                menuTrackingSessionId?.let { params["menu_tracking_session_id"] = it }
                initModel.orderId?.let { params["order_id"] = it }

                // When the restaurant repository takes the request, the menu arrives through
                // onSuccess or onFailure on this repo. Only the recommendations are then requested
                // here.
                if (fetchMenuFromMasterApi(params, this)) {
                    fetchCachedMenu()
                } else {
                    fetcher.fetchMenu(
                        initModel,
                        menuInfo?.postBackParams,
                        location.locationParams,
                        goldState.value?.first,
                        menuInfo?.savedCartIdentifier,
                        object : MenuInfoCallback {
                            // applyMenuInfo runs before success is posted, so observers of the
                            // success read filled state. The footer flag is set before
                            // fetchFooterIfNeeded reads it.
                            override fun onSuccess(info: ZMenuInfo, savedCart: OrderDetails2?) {
                                applyMenuInfo(info, savedCart)
                                menuResourceLiveData.value = Resource.success(info)
                                MenuFooterHelper.shouldFetchFooter = info.menuConfig?.shouldFetchFooter
                                fetchFooterIfNeeded(info.restaurant?.id)
                            }

                            // Ends the request trace and posts the failure's message as the menu
                            // error.
                            override fun onFailure(e: Throwable) {
                                PerfTraceManager.stopTrace("MENU_REQUEST", hashMapOf("res_id" to initModel.resId.toString()))
                                JumboPerfTrace.endPageTrace("MENU_REQUEST", JumboPerfTrace.PageName.MENU,
                                    JumboPerfTrace.BusinessType.O2, initModel.resId.toString())
                                menuResourceLiveData.value = Resource.error(e.message)
                            }
                        },
                        RecommendedItemsCallback(this)
                    )
                }
            }
        } else {
            // Without a place id or an address id, no request is made and the error carries no
            // message.
            menuResourceLiveData.value = Resource.error()
        }
    }

    fun getMenuIndex(menuId: String): Int {
        // Returns -1 when no menu has that id or no menu is loaded.
        return menuInfo?.menus?.indexOfFirst { it.id == menuId } ?: -1
    }

    fun getSharePayloadLiveData(): MutableLiveData<SharePayload> = sharePayloadLiveData

    override fun getItemRefreshLD(): LiveData<SharePayload> = sharePayloadLiveData

    // Finds the id of the first header in the list that belongs to any menu after the given one.
    // For menus [A, B, C] and menuId A, it returns the first header in the list whose id is B or
    // C. It returns null for the last menu, for an unknown menu, or when the item found is not a
    // header.
    override fun getNextMenuHeaderId(menuId: String?, list: ArrayList<UniversalRvData>?): String? {
        val menuIndex = menuInfo?.menus?.indexOfFirst { it.id == menuId } ?: -1
        if (menuIndex >= 0) {
            val nextIndex = menuIndex + 1
            if (nextIndex <= menuInfo!!.menus.size - 1) {
                // A view of the menus from the next one through the last.
                val nextMenus = menuInfo?.menus?.subList(nextIndex, menuInfo!!.menus.size)
                // position of the first header that belongs to one of the following menus
                val headerIndex = list?.indexOfFirst { data ->
                    data is MenuHeaderData && nextMenus?.firstOrNull { it.id == data.id } != null
                } ?: -1
                // The found index, which can be -1, goes to getItemAt. Anything that is not a
                // header gives null.
                return (getItemAt(headerIndex, list) as? MenuHeaderData)?.id
            }
        }
        return null
    }

    // Lets callers turn on cart auto-open outside applyMenuInfo. Nothing here turns it off.
    fun enableAutoOpenCart() {
        autoOpenCart = true
    }

    fun getDishLikeCategoryId(): String? {
        // Returns null when the menu has no dish-like config.
        return menuInfo?.menuConfig?.dishLikeConfigData?.categoryId
    }

    override fun onOrderActionResult(
        requestType: Int,
        requestId: Int,
        entityId: Int,
        payload: Any?,
        message: String?,
        extra: String?,
        isSuccess: Boolean
    ) {
        // 600: restaurant added to wishlist, 601: restaurant removed from wishlist
        if ((requestType == 600 || requestType == 601) && entityId == resId) {
            // An add that succeeded, or a removal that failed, leaves the restaurant wishlisted.
            // For example, 601 with isSuccess false gives true, and 600 with isSuccess false gives
            // false.
            val isWishlisted = requestType == 600 && isSuccess || requestType == 601 && !isSuccess
            // The value is set only when it changes, so observers are not notified again with the
            // same state.
            if (wishlistLiveData.value != isWishlisted) {
                wishlistLiveData.value = isWishlisted
            }
            // The restaurant's own flag is updated even when the LiveData already matched.
            restaurant?.setWishlistFlag(isWishlisted)
            // A non-blank string payload becomes the toast. It is posted only when toastEvent is a
            // MutableLiveData.
            val toastMessage = (payload as? String)?.takeIf { it.isNotBlank() }
            if (toastMessage != null) {
                (toastEvent as? MutableLiveData<String>)?.value = toastMessage
            }
        }
    }

    // Membership items go through the pro-item removal. Every other item has each of its order
    // items under this id removed from the cart. An id that is not in the cart does nothing.
    fun removeMenuItemFromCart(itemId: String) {
        val item = menuMap[itemId]
        if (item != null && item.itemType == "membership") {
            removeProItemFromCart(item)
            return
        }
        selectedItems[itemId]?.forEach {
            removeItemInCart(it)
        }
    }

    // Returns the footer rows currently held by the dynamic API holder. fetchMenu sets them to
    // null.
    fun getFooterData(): List<UniversalRvData>? = dynamicApiRepoImpl.responseData.value

    // Fetches the footer only when it is empty, the last menu enabled it, and a restaurant id is
    // known. For id 123, the path is "/gw/menu/footer/123". The config is replaced even when a
    // fetch is already TRIGGERED, but no second fetch starts then.
    fun fetchFooterIfNeeded(restaurantId: Int?) {
        if (ListUtils.isNullOrEmpty(getFooterData())) {
            if (MenuFooterHelper.shouldFetchFooter == true && restaurantId != null) {
                dynamicApiRepoImpl.config = DynamicApiConfig("/gw/menu/footer/$restaurantId")
                if (dynamicApiRepoImpl.fetcher.fetchState != DynamicApiFetchState.TRIGGERED) {
                    dynamicApiRepoImpl.config?.let {
                        dynamicApiRepoImpl.fetcher.fetch(it, DynamicApiResponseCallback(dynamicApiRepoImpl))
                    }
                }
            }
        }
    }

    // Needs the non-customisable display count to be present. Customisable items always qualify.
    // Other items qualify while the cart count is at most that count: with a count of 2, a cart of
    // 2 items qualifies and a cart of 3 does not.
    fun canShowAddOnRecommendations(isCustomisable: Boolean): Boolean {
        if (recommendedItemsResponse?.addOnRecommendations?.addOnRecommendDisplayCountForNonCustItem == null) {
            return false
        }
        if (isCustomisable) {
            return true
        }
        val cartItemCount = MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(sharedModel)
        return cartItemCount <= (recommendedItemsResponse?.addOnRecommendations?.addOnRecommendDisplayCountForNonCustItem ?: 0)
    }

    fun isMenuFullyLoaded(): Boolean = menuFullyLoaded

    // Requests only the recommendations, for the init model and the selected location. Without a
    // location, nothing is requested.
    fun fetchCachedMenu() {
        selectedLocation.zomatoLocation?.let {
            fetcher.fetchRecommendations(initModel, it.locationParams, RecommendedItemsCallback(this))
        }
    }

    fun disableShare() {
        // Posts a payload with both flags false. enableShare posts both true.
        sharePayloadLiveData.value = SharePayload(false, false)
    }

    // Uses the same gate and matching as getAddOnRecommendations, but returns the matched item's
    // title. It returns null when add-ons may not be shown.
    override fun getAddOnRecommendationTitle(itemId: String, itemName: String?, isCustomisable: Boolean): String? {
        if (!canShowAddOnRecommendations(isCustomisable)) {
            return null
        }
        return recommendedItemsResponse?.addOnRecommendations?.recommendedItems
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.itemId == itemId || it.itemName == itemName }
            ?.recommendedDishTitle
    }

    override fun refresh() {
        // A refresh reloads the menu without refresh data, so the init model keeps its restaurant
        // id and params.
        fetchMenu(null)
    }

    /** The tab's refresh reloads the menu with the current init model. */
    override fun refreshDataSource() {
        fetchMenu(null)
    }

    /** Nothing calls this; the menu state already stays in this repo between screens. */
    override fun retainData() {}

    /** Nothing calls this; [isLoading] is read from the menu resource's status, which it sets. */
    override fun toggleLoading(isLoading: Boolean) {
        // The current menu data is kept, so switching the status does not clear what observers
        // already show.
        val data = menuResourceLiveData.value?.data
        menuResourceLiveData.value = if (isLoading) Resource.loading(data) else Resource.success(data)
    }

    /** GUESS: the suggested sides are the recommendations shown in the bottom-sheet presentation. */
    override fun getSuggestedItemIds(): List<String>? = getBottomSheetRecommendedItemIds()

    // Applies only in bottom-sheet presentation mode; otherwise it returns null. Each cart item id
    // is looked up by id or by its name slug. The results are joined and de-duplicated in
    // first-seen order. For example, cart items A→[x, y] and B→[y, z] give [x, y, z].
    fun getBottomSheetRecommendedItemIds(): List<String>? {
        if (RecommendedPresentationMode.BOTTOM_SHEET != recommendedItemsResponse?.presentationMode) {
            return null
        }
        val orderItems = MenuCartHelper.flattenCart(selectedItems)
        val itemIds = orderItems.map { it.item_id }
        val recommendations = itemIds.flatMap {
            val nameSlug = menuMap[it]?.nameSlug ?: ""
            getForRecommendations(it, nameSlug) ?: ArrayList()
        }
        return recommendations.distinct()
    }

    // Collects the ids of favourite menus, in-cart menus, and menus shown only once a filter is
    // applied, in menu order. The list is empty when no menu is loaded.
    override fun getNonDefaultMenuIds(): ArrayList<String> {
        val menuIds = ArrayList<String>()
        menuInfo?.menus?.forEach {
            if (it.isFavorite || it.isYourCartMenu || !ListUtils.isNullOrEmpty(it.showOnlyOnFilterApplied)) {
                menuIds.add(it.id)
            }
        }
        return menuIds
    }

    fun markMenuFullyLoaded() {
        // Once set, the flag stays true for this repo.
        menuFullyLoaded = true
    }

    fun updateWishlist(isWishlisted: Boolean) {
        // Only asks the bookmark manager to change this restaurant's bookmark. wishlistLiveData is
        // updated in onOrderActionResult, not here.
        AddressAndBookmarkManager.setBookmark("", "", resId, isWishlisted)
    }

    /** The bookmark action's status is the restaurant's new wishlist (bookmark) state. */
    override fun updateBookmarkStatus(status: Boolean) = updateWishlist(status)

    // Looks for the first recommended item whose id or name matches. It returns null when there is
    // no response, the list is empty, or nothing matches.
    override fun getForRecommendations(itemId: String, itemName: String?): List<String>? {
        return recommendedItemsResponse?.forRecommendationData?.recommendedItems
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.itemId == itemId || it.itemName == itemName }
            ?.recommendations
    }

    // Recounts visible items for every tab, menu and category, and ranks each visible item by its
    // running position within its menu. Hero rail items of the matching category are counted
    // before that category's own items. The counts are written once each loop ends, so a menu's
    // count is the sum of its categories and a tab's count is the sum of its menus.
    fun updateMenuItemCounts(isItemVisible: (ZMenuItem, ZMenu) -> Boolean) {
        val menuTabs = menuInfo?.menuTabs ?: return
        for (tab in menuTabs.filterNotNull()) {
            var tabItemCount = 0
            val menus = tab.menus
            if (menus != null) {
                for (menu in menus.filterNotNull()) {
                    var menuItemCount = 0
                    val categories = menu.categories
                    if (categories != null) {
                        for (category in categories.filterNotNull()) {
                            val heroRailData = tab.heroRailData
                            var categoryItemCount = 0
                            // Tracks whether the last counted item came from the hero rail. For
                            // example, one visible hero item and no visible category items gives
                            // categoryItemCount 1, which the check below brings back to 0. One
                            // hero item plus two visible category items gives 3.
                            var onlyHeroRailItemsCounted = false
                            val heroItemIds = heroRailData?.itemIds
                            // The tab's hero rail applies only to the category whose menu id and
                            // category id both match it.
                            if (heroRailData?.menuId == menu.id && heroRailData?.categoryId == category.id &&
                                heroRailData != null && heroItemIds != null) {
                                for (id in heroItemIds) {
                                    // Ids missing from menuMap, or items the filter hides, are
                                    // skipped and get no rank.
                                    val item = menuMap[id]?.takeIf { isItemVisible(it, menu) }
                                    if (item != null) {
                                        menuItemCount++
                                        categoryItemCount++
                                        tabItemCount++
                                        item.setDishCategoryRank(menuItemCount)
                                        onlyHeroRailItemsCounted = true
                                    }
                                }
                            }
                            if (!ListUtils.isNullOrEmpty(category.items)) {
                                category.items?.filterNotNull()?.forEach { item ->
                                    if (isItemVisible(item, menu)) {
                                        menuItemCount++
                                        categoryItemCount++
                                        tabItemCount++
                                        item.setDishCategoryRank(menuItemCount)
                                        // Any visible category item clears the flag, so the
                                        // reduction below applies only when the hero rail supplied
                                        // every counted item.
                                        onlyHeroRailItemsCounted = false
                                    }
                                    // Every item, visible or not, gets its menu's name, or a
                                    // non-null string in place of a missing name.
                                    item.setMenuName(getNonNullString(menu.name))
                                }
                            }
                            // a single hero rail item is not counted towards the category
                            if (onlyHeroRailItemsCounted && categoryItemCount == 1) {
                                categoryItemCount--
                                menuItemCount--
                                tabItemCount--
                            }
                            // Set after both loops, so it includes the hero rail items and any
                            // reduction.
                            category.setItemCount(categoryItemCount)
                        }
                    }
                    menu.setItemCount(menuItemCount)
                }
            }
            tab.setItemCount(tabItemCount)
        }
    }

    // Exposes the menu's item map directly, without a copy.
    override fun getMenuItemsMap(): HashMap<String, ZMenuItem> = menuMap

    fun setHeaderState(triple: Triple<Boolean, Int, Boolean>?) {
        headerStateLiveData.value = triple
    }

    override fun getForRecommendationTitle(itemId: String, itemName: String?): String? {
        return recommendedItemsResponse?.forRecommendationData?.recommendedItems
            ?.takeIf { it.isNotEmpty() }
            ?.firstOrNull { it.itemId == itemId || it.itemName == itemName }
            ?.recommendedDishTitle
    }

    fun getMenuInventoryLiveData(): LiveData<List<InventoryItemDTO>?> = menuInventoryDataSource.inventoryLiveData

    // Built fresh on every read from the current filter's keys. It is empty when no filter has
    // been applied from a menu.
    override val selectedFilters: List<String> get() {
        val filters = ArrayList<String>()
        menuFilter?.let {
            filters.addAll(it.getFilterKeys())
        }
        return filters
    }

    override fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData> = snippetUpdateLiveData

    fun getMenuResourceLiveData(): MutableLiveData<Resource<ZMenuInfo>> = menuResourceLiveData

    // The footer rows. getCartItemsResource returns this same object.
    fun getFooterLiveData(): SingleEventLiveData<List<UniversalRvData>?> = menuRvFlow

    fun getInYourCartMenu(): ZMenu? {
        // Returns the first menu whose dynamic type is the in-your-cart type, or null when there
        // is none.
        return menuInfo?.menus?.firstOrNull { it.dynamicMenuType == DynamicMenuType.IN_YOUR_CART.type }
    }

    // The menu the cart-driven category updates work on: the "in your cart" menu.
    override val menu: ZMenu?
        get() = getInYourCartMenu()

    override fun getFavouriteMenuId(): String =
        menuInfo?.menus?.firstOrNull { it.menuForDishLikedFlow }?.id.orEmpty()

    // A restaurant refresh reloads the menu.
    override fun resetCartState() {
        refresh()
    }

    // The master API path's failure. It ends the request trace and posts an error without a
    // message.
    override fun onFailure(e: Throwable?) {
        PerfTraceManager.stopTrace("MENU_REQUEST", hashMapOf("res_id" to initModel.resId.toString()))
        JumboPerfTrace.endPageTrace("MENU_REQUEST", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2,
            initModel.resId.toString())
        menuResourceLiveData.value = Resource.error()
    }

    // Responses that are not a ZMenuInfo are ignored. The menu is marked as fetched for this
    // restaurant id before it is applied.
    override fun onSuccess(response: Any) {
        if (response is ZMenuInfo) {
            fetcher.markMenuFetched(initModel.resId.toString())
            MenuFooterHelper.shouldFetchFooter = response.menuConfig?.shouldFetchFooter
            // The menu is parsed and the saved cart fetched inside the coroutine; the action
            // applies the menu on the main thread and sets success only after applyMenuInfo has
            // filled the shared model.
            launchWithContext(updateSlot) {
                // Exceptions from this action go to updateSlot, which logs them and posts a menu
                // error.
                UpdateOrSetMenuInfoAction(response, this).run()
            }
            // Runs right after the coroutine is launched, without waiting for the menu to be
            // applied, using the footer flag set above.
            fetchFooterIfNeeded(response.restaurant?.id)
        }
    }

    override fun addMenuItemToCart(itemId: String, trackingSource: String?, trackingPayload: String?) {
        // An id that is not in menuMap is ignored.
        val item = menuMap[itemId] ?: return
        // Membership items are added through the pro-item path. Other items are added with the
        // tracking source and payload as source and sub-source.
        if (item.itemType == "membership") {
            addProItemInCart(item)
            return
        }
        addMenuItemInCart(item, source = trackingSource, subSource = trackingPayload)
    }

    // Exposes the delegated tab item map directly.
    fun getMenuTabItems(): HashMap<String, Pair<String, LinkedHashSet<String>>> = menuTabItemMap

    override fun updateUiSnippet(universalRvData: UniversalRvData, data: SnippetResponseData?) {
        // Replaces the top snippet whose Identifiable id matches the new data, keeping its
        // position. When nothing matches, or there is no data, the list is left unchanged.
        val snippetId = (data as? Identifiable)?.id
        val index = menuInfo?.topSnippets?.withIndex()
            ?.firstOrNull { snippetId == (it.value as? Identifiable)?.id }
            ?.index
        if (index != null && data != null && index != -1) {
            menuInfo?.topSnippets?.set(index, data)
        }
        snippetUpdateLiveData.value = universalRvData
    }

    fun shouldShowFowOnSearch(): Boolean {
        // Defaults to false when there is no recommendations data.
        return recommendedItemsResponse?.forRecommendationData?.shouldShowFowOnSearch ?: false
    }

    fun reloadCachedMenu() {
        // Same as fetchCachedMenu: only the recommendations are requested again.
        fetchCachedMenu()
    }

    fun enableShare() {
        // Posts a payload with both flags true.
        sharePayloadLiveData.value = SharePayload(true, true)
    }

    // Returns zero-based positions. The total and the item's overall position count only menus
    // without a dynamic type. menuCount counts all menus, or is -1 when none are loaded. For
    // example, static M1 with 3 items, dynamic M2, and static M3 with the item second gives total
    // 5, menuCount 3, menu position 1, item position 4, and position in menu 1.
    fun getMenuItemDepthData(itemId: String, menuId: String?): MenuItemDepthData {
        var totalItemCount = 0
        var itemPosition = 0
        menuInfo?.menus?.forEach { menu ->
            if (menu.dynamicMenuType.isNullOrEmpty()) {
                menu.categories?.forEach { category ->
                    category.items?.forEach { item ->
                        totalItemCount++
                        if (item.id == itemId && menu.id == menuId) {
                            // There is no break, so a later match of the same id in the same menu
                            // overwrites this position.
                            itemPosition = totalItemCount
                        }
                    }
                }
            }
        }
        // Dynamic menus are included in this count, unlike in the totals above.
        val menuCount = menuInfo?.menus?.size ?: -1

        var menuPosition = -1
        var position = 0
        // Only menus without a dynamic type advance the position, so dynamic menus are skipped in
        // the numbering.
        for (menu in menuInfo?.menus.orEmpty()) {
            if (menu.dynamicMenuType.isNullOrEmpty()) {
                position++
                if (menu.id == menuId) {
                    menuPosition = position
                    break
                }
            }
        }

        var positionInMenu = 0
        var found = false
        // This menu is looked up among all menus, including dynamic ones. A missing id makes
        // getMenuIndex return -1, getOrNull then returns null, and nothing is counted.
        val currentMenu = menuInfo?.menus?.getOrNull(getMenuIndex(menuId.orEmpty()))
        categories@ for (category in currentMenu?.categories.orEmpty()) {
            for (item in category.items) {
                positionInMenu++
                if (item.id == itemId) {
                    found = true
                    // The labelled break leaves both loops at the first match.
                    break@categories
                }
            }
        }
        if (!found) {
            positionInMenu = -1
        }
        // Every position is lowered by one. Not found therefore gives -1 for the item's overall
        // position and -2 for the menu position and for the position in the menu.
        return MenuItemDepthData(totalItemCount, menuCount, menuPosition - 1, itemPosition - 1, positionInMenu - 1)
    }

    fun onMasterApiMenuUsed() {
        // Records on the restaurant repository that the menu came through the master API.
        setMasterApiMenuUsed(true)
    }

    fun fetchMenuInventory(scope: CoroutineScope?, resId: String?, request: MenuInventoryRequest?) {
        // Nothing is requested without a scope, a restaurant id and a request.
        if (scope != null && resId != null && request != null) {
            menuInventoryDataSource.fetchInventoryDetailsForItemId(scope, resId, request)
        }
    }

    // Status changes are ignored; only final results in onOrderActionResult update state.
    override fun onStatusChanged(requestType: Int, requestId: Int, payload: Any?) {}

    override fun setMasterApiMenuUsed(used: Boolean) {
        // Forwards the flag to the restaurant repository.
        resMenuSharedModel.setMasterApiMenuUsed(used)
    }

    /**
     * The menu's request through the restaurant page's master API: the shared restaurant
     * repository sends it for the "menu" tab (this repo is the callback) and answers whether it
     * took the request.
     */
    private fun fetchMenuFromMasterApi(params: HashMap<String, String>, callback: RetryableCallback): Boolean =
        isCartValid(params, callback)

    /**
     * Hands the new restaurant id to the shared restaurant repository, which takes an id that
     * differs from its own and refetches.
     */
    private fun updateResId(resId: Int) {
        onTabSelected(resId)
    }

    /** Runs the block on the restaurant repository's scope with the given context element. */
    private fun launchWithContext(element: CoroutineContext.Element, block: suspend () -> Unit): Job? =
        launchRequestWithContext(element, block)

    // MenuCartSharedModel, answered from the menu state this repo keeps.

    override val isLoading: Boolean
        get() = menuResourceLiveData.value?.status == Resource.Status.LOADING

    override fun setResId(resId: String) {
        // A non-numeric id is ignored. For example, "abc" leaves resId unchanged, while "42" sets
        // it to 42.
        resId.toIntOrNull()?.let { this.resId = it }
    }

    // Returns an empty string when no restaurant is loaded.
    override fun getResName(): String = restaurant?.name.orEmpty()

    override fun getMenuItemDepth(itemId: String, menuId: String): MenuItemDepthData? =
        getMenuItemDepthData(itemId, menuId)

    override fun getCartInfoLiveData(): LiveData<Resource<ZMenuInfo>> = menuResourceLiveData

    override fun getCartItemsResource(): SingleEventLiveData<List<UniversalRvData>?> = menuRvFlow

    // Returns the current footer rows, or an empty list when there are none.
    override fun getMenuItemsList(): List<UniversalRvData> = menuRvFlow.value.orEmpty()

    override fun getCartStateLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>> = headerStateLiveData

    override fun setCartState(cartState: Triple<Boolean, Int, Boolean>) {
        // The cart state is stored as the header state, so both getters see it.
        setHeaderState(cartState)
    }

    /** A refresh reloads the menu with the refresh data (new restaurant id, deeplink params). */
    override fun updateRefreshPage(refreshPage: MenuRefreshPageData) {
        fetchMenu(refreshPage)
    }

    // True when the cart holds at least one item, counted over every id in selectedItems.
    override fun hasItems(): Boolean = getCartItemCount(selectedItems) > 0

    /** Empties the cart: every selected item is removed with its whole quantity. */
    override fun clearCart() {
        // The items are copied into a new list first, so removing them does not change the
        // collection being iterated.
        ArrayList(selectedItems.values.flatten()).forEach { removeItemInCart(it, it.quantity) }
    }

    // Reads the same flag as isMenuFullyLoaded.
    override fun isMenuLoaded(): Boolean = menuFullyLoaded

    /** The menu tracking session identifies this cart in the events that send it. */
    override val cartId: String?
        get() = menuTrackingSessionId

    override fun getButtonDataLiveData(): LiveData<ButtonData> = couponButtonLiveData

    override fun removeItem(itemId: String) {
        // Removes the item the same way removeMenuItemFromCart does, including the membership
        // path.
        removeMenuItemFromCart(itemId)
    }

    override fun setMenuItemFilter(filter: (ZMenuItem, ZMenu) -> Boolean) {
        // The filter decides visibility when the menu item counts and ranks are recomputed.
        updateMenuItemCounts(filter)
    }

    // Returns the delegated cart map itself, so changes made by callers reach the cart.
    override fun getCartItemsMap(): HashMap<String, ArrayList<OrderItem>> = selectedItems

    // Counts the quantity of this id across the cart.
    override fun getItemQuantity(itemId: String): Int = getTotalItemCountInCart(itemId, selectedItems)

    // Returns the stored recommendations response, or null before one is set.
    override fun getRecommendCategoryAhItems(): RecommendedItemsResponse? = recommendedItemsResponse

    override fun getRecommendCartAddOnTrackHelper(): RecommendCartAddOnTrackHelper? = addOnTrackHelper

    override fun setRecommendCartAddOnTrackHelper(recommendCartAddOnTrackHelper: RecommendCartAddOnTrackHelper) {
        // Replaces the helper that starts as NONE.
        addOnTrackHelper = recommendCartAddOnTrackHelper
    }

    /** A retry loads the menu again with the current init model. */
    override fun onRetry() {
        // Retries exactly as refresh does, with no refresh data.
        fetchMenu(null)
    }
}
