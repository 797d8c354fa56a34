/*
 * Loads one restaurant's page data and keeps it as state for the page's view. loadRestaurant reads
 * the launch Bundle through parseBundle and builds request parameters. The shared repository's
 * cart check can stop the load; otherwise it enqueues an about request in bottom-sheet mode or an
 * actions request. Replies come back through onSuccess or onFailure, and onSuccess stores the
 * NewRestaurant, may track the page load, runs any deeplink action, then calls
 * fetchAdditionalData, which sends follow-up requests only for sections the response contains.
 * getCarouselViewData, getSectionItems and getUserActionButtonData read the stored restaurant, and
 * the listed overrides forward directly to resMenuSharedModel.
 */
package com.application.zomato.newRestaurant.repository

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.models.data.v14.RestaurantReviews
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.network.RestaurantApi
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.BaseUserActionButtonData
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.ReviewUserActionButtonData
import com.library.zomato.ordering.data.ShareUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.repo.RetryableCallback
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.restaurantkit.newRestaurant.listeners.TrackingIndex
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.android.restaurantCarousel.CarouselSelection
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Holds page state for one restaurant id and acts as the RetryableCallback for its own requests,
 * so network callbacks constructed with this instance end in onSuccess or onFailure below.
 */
class RestaurantPageRepository(
    bundle: Bundle,
    val resMenuSharedModel: RestaurantRepository
) : DataRepository<RestaurantPageRepository.RestaurantPageView>(bundle), TrackingIndex, RestaurantRepository, RetryableCallback {

    /**
     * Filled by parseBundle from the "query_param" string. loadRestaurant sends it twice: once
     * serialized as a single deeplink string and once merged key by key.
     */
    var queryParams: HashMap<String, String>? = null
    var restaurant: NewRestaurant? = null
    var tableFinderData: TableFinderData? = null
    var dealSlots: ArrayList<DealSlot.Container>? = null
    var deeplinkAction: String? = null
    /**
     * When true, getCarouselViewData returns the placeholder carousel even if a restaurant is
     * stored.
     */
    var hasError: Boolean = false
    var trackingFlags: HashMap<String, Boolean>? = null

    /**
     * shouldTrackPageLoad lets onSuccess call trackPageLoaded; isRestaurantLoaded and
     * isPageLoadTracked together limit the page-load event to one send after a successful load.
     */
    var shouldTrackPageLoad: Boolean = false
    var isRestaurantLoaded: Boolean = false
    var isPageLoadTracked: Boolean = false

    /**
     * Receives resId before each request and receives metaData and bookmarkCount in
     * handleRestaurantData.
     */
    val metaDataHolder = RestaurantMetaDataHolder()
    val restaurantApi: RestaurantApi =
        ZomatoNetworkHelper.createService(RestaurantApi::class.java)

    /**
     * Stays 0 until a bundle carries "res_id"; it is set here in init and again by parseBundle, so
     * a nested "Init" bundle can replace it.
     */
    var resId: Int = 0

    /**
     * Passed to isCartValid as the callback, so a retry reruns the whole load from bundle parsing
     * onward.
     */
    override fun onRetry() {
        loadRestaurant()
    }

    init {
        listener = listener
        // Tests presence with get() first, so a missing key leaves resId at 0 instead of
        // overwriting it.
        if (bundle.get("res_id") != null) {
            resId =
                bundle.getInt("res_id")
        }
    }

    /**
     * loads the restaurant from the server by extracting the args from the bundle.
     */
    fun loadRestaurant() {
        // Once the base repository reports mInitialized, no request is sent. onSuccess and
        // onFailure apply the same guard and drop late replies.
        if (mInitialized) {
            return
        }

        // Signals the start of loading; onSuccess ends it with onCancel, and the failure paths end
        // it with onError.
        listener.onRefresh()

        parseBundle(arguments)

        val params = HashMap<String, String>()
        // This map is used only for the cart check below. Both API calls build their own parameter
        // maps.
        params["resID"] = resId.toString() + ""
        val queryParamString: String =
            if (queryParams == null)
                ""
            else
                ZomatoNetworkHelper.serialize(queryParams)

        params["deeplink_params"] = queryParamString

        // Later putAll calls replace equal keys. For example, a query parameter named "resID"
        // replaces the value set above, and locale params added last win over location params with
        // the same key.
        queryParams?.let { params.putAll(it) }

        params.putAll(getImageSizeParams())

        LocationController.LocationHelper.getLocation()?.let {
            val locParams = it.locationParams
            if (locParams != null) {
                params.putAll(locParams)
            }
        }

        params.putAll(NetworkUtils.getLocaleParams())

        // A true result ends the load here, and this repository is handed over as the retry
        // callback.
        if (isCartValid(params, this)) {
            return
        }

        // Bottom-sheet mode fetches only the about data with locale params. The full page instead
        // fetches actions with image size, location and locale params.
        val isBSm = arguments.getBoolean("IS_BOTTOM_SHEET_MODE")
        if (isBSm) {
            val about = HashMap<String, String>(NetworkUtils.getLocaleParams())
            restaurantApi.getAbout(resId, about)
                .enqueue(NewRestaurantCallback(this))
        } else {
            // Fetch restaurant using API.
            val imageTileParams = getImageSizeParams()
            val actionsParams = HashMap<String, String>()
            actionsParams.putAll(imageTileParams)

            val queryParamDeeplinkString: String =
                if (queryParams == null)
                    ""
                else
                    ZomatoNetworkHelper.serialize(queryParams)

            LocationController.LocationHelper.getLocation()?.let {
                it.locationParams?.let { locParams -> actionsParams.putAll(locParams) }
            }
            metaDataHolder.resId = resId
            actionsParams.putAll(NetworkUtils.getLocaleParams())

            // The serialized deeplink query goes as its own argument, separate from the map.
            restaurantApi.getActions(resId, actionsParams, queryParamDeeplinkString)
                .enqueue(NewRestaurantRefreshCallback(this))
        }
    }

    /**
     * Must run after handleRestaurantData has stored the restaurant, because each request is sent
     * only when the matching section exists. With no stored restaurant, nothing is requested.
     */
    fun fetchAdditionalData() {
        val app = restaurant

        if (app?.findSection("RES_ADS") != null) {
            val ads = HashMap<String, String>(NetworkUtils.getLocaleParams())
            LocationController.LocationHelper.getLocation()?.let {
                it.locationParams?.let { locParams -> ads.putAll(locParams) }
            }
            restaurantApi.getAds(resId, ads)
                .enqueue(RestaurantAdsSecondaryCallback(this))
        }

        if (restaurant?.findSection("RES_COLLECTION") != null) {
            val params = HashMap<String, String>(NetworkUtils.getLocaleParams())
            restaurantApi.getCollection(resId, params)
                .enqueue(RestaurantAdsCallback(this))
        }

        val ratingSection = restaurant?.findSection("RES_RATING_META")
        val highlightSection = restaurant?.findSection("RES_HIGHLIGHT_REVIEW")
        val tagSection = restaurant?.findSection("RES_REVIEWS_TAGS")

        // One reviews request serves whichever of the three review-related sections are present.
        if ((ratingSection != null) || (highlightSection != null) || (tagSection != null)) {
            val reviews = HashMap<String, String>(NetworkUtils.getLocaleParams())
            restaurantApi.getReviews(resId, reviews).enqueue(RestaurantDetailsCallback(this))
        }
    }

    /**
     * deeplinkAction comes from parseBundle; null or "" opens nothing.
     */
    fun handleDeeplinkAction() {
        if (TextUtils.isEmpty(deeplinkAction).not()) {
            listener?.openDeeplink(arguments, deeplinkAction!!)
        }
    }

    /**
     * Builds the header carousel from the first item of the "RES_OBP" section. If that item is
     * missing or not single-item data, the result has no items but still uses the restaurant's
     * name and photo count.
     */
    fun getCarouselViewData(): CarouselData2 {
        val sectionItems = restaurant?.findSection("RES_OBP")?.sectionItems?.takeIf { it.isNotEmpty() }
        var carouselData = sectionItems?.getOrNull(0) as? RestaurantSectionSingleItemData<*>

        var carouselSelection = CarouselSelection()

        carouselData?.let { carouselSelectionData ->
            carouselSelectionData.data?.let {
                (carouselSelectionData.data as? CarouselData)?.brandLogo?.let { brandLogo ->
                    if (brandLogo.bg_color_hex != null) {
                        // The brand logo's hex colour is parsed into index, falling back to the
                        // half-transparent black resource when parsing fails.
                        val colorBlackTransFifty = ResourceHelper.getColor(R.color.color_black_trans_fifty)
                        carouselSelection = carouselSelection.apply {
                            index = SpannableTextUtils.parseColorOrDefault(
                                colorBlackTransFifty,
                                (carouselSelectionData.data as? CarouselData)?.brandLogo?.bg_color_hex
                            )
                        }
                    }
                    // itemId takes the logo URL only when it is non-empty; otherwise the selection
                    // is kept as it is.
                    carouselSelection = if (brandLogo.url.isNullOrEmpty()) {
                        carouselSelection
                    } else {
                        carouselSelection.apply {
                            itemId = brandLogo.url
                        }
                    }
                }
            }
        }

        val items = ArrayList<CarouselViewEntity>()
        val photoList = mutableListOf<CarouselViewEntity>()

        carouselData?.data?.let { data ->
            (data as? CarouselData)?.let { carouselData ->
                carouselData.items?.forEach {
                    // Only "clickable_photo", "FAKE_REVIEW_BANNER" and "media" items become
                    // carousel entities; other types and null items are skipped.
                    when (val type = it?.type) {
                        "clickable_photo", "FAKE_REVIEW_BANNER" -> {
                            val item =
                                CarouselViewEntity(
                                    type.orEmpty(), null, it?.data as ZPhotoDetails?
                                )
                            photoList.add(item)
                            items.add(item)

                        }
                        "media" -> {
                            items.add(
                                CarouselViewEntity(
                                    type.orEmpty(), it?.data as NetworkVideoData, null
                                )
                            )

                        }
                    }
                }
            }
        }

        // The placeholder carries an empty id and only the header height and page name.
        return if (restaurant == null || hasError) {
            CarouselData2("", RestaurantCuratedViewModel.headerImageHeight, "restaurant_page")
        } else {
            // True only when the very first carousel item is a fake-review banner, and the flag
            // feeds several of the positional arguments below.
            val isFakeReviewItem = (carouselData?.data as? CarouselData)?.items?.getOrNull(0)?.type == "FAKE_REVIEW_BANNER"

            CarouselData2(
                resId,
                restaurant?.metaData?.name ?: "",
                restaurant?.metaData?.photosMetaData?.all?.totalPhotoCount ?: items.size,
                (carouselData?.data as? CarouselData)?.photoCategory ?: "all",
                items,
                "restaurant_page",
                RestaurantCuratedViewModel.headerImageHeight,
                !isFakeReviewItem,
                0,
                true,
                isFakeReviewItem,
                0,
                isFakeReviewItem,
                "",
                false,
                null,
                isFakeReviewItem,
                carouselSelection,
                ""
            )
        }
    }


    /**
     * Returns the items of the first section whose type equals id, or null when there is no
     * restaurant or no match.
     */
    fun getSectionItems(id: String): List<BaseRestaurantSectionItemData>? {
        restaurant?.sections?.forEach {
            if (it.sectionType?.contentEquals(id) == true) {
                return it.sectionItems
            }
        }
        return null
    }

    /**
     * table_finder_flow is set only when both table finder data and deal slots were found in the
     * bundle. The width is the screen width minus side padding on both sides: a 1080 px screen
     * with 48 px padding gives 984.
     */
    fun getImageSizeParams(): Map<String, String> {
        val params = HashMap<String, String>()
        if (tableFinderData != null && dealSlots != null) {
            params["table_finder_flow"] = "1"
        }

        val imageWidth =
            ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(com.application.zomato.R.dimen.nitro_side_padding) * 2
        val imageHeight =
            ResourceHelper.getDimensionPixelSize(com.application.zomato.R.dimen.showcase_image_height)
        params["event_image_width"] = imageWidth.toString() + ""
        params["event_image_height"] = imageHeight.toString() + ""
        return params
    }

    /**
     * Later assignments overwrite earlier ones, and the nested "Init" bundle is parsed last. For
     * example, an outer res_id of 5 with an inner res_id of 7 leaves resId at 7.
     */
    fun parseBundle(bundle: Bundle) {
        if (bundle.containsKey("query_param")) {
            val params = NetworkUtils.parseQueryString(
                bundle.getString("query_param")
            )
            queryParams = params
        }
        if (bundle.get("Source") != null) {
            bundle.getString("Source")!!
            if (bundle.getString("Source") == "COLLECTIONS_PAGE") {
                if (bundle.containsKey("collection_source") && bundle.getString("collection_source") != null) {
                    val collectionSource: String = bundle.getString("collection_source")!!
                    if (collectionSource.trim { it <= ' ' }.isNotEmpty()) {
                        bundle.getString("collection_source")
                    }
                }
            }
        }
        if (bundle.get("res_id") != null) {
            resId =
                bundle.getInt("res_id")
        }
        if (bundle.get("fromSearchResults") != null) {
            val isSerchResult =
                bundle.getBoolean("fromSearchResults", false)
        }
        if (bundle.containsKey("is_ad")) {
            val isAd = bundle.getBoolean("is_ad")
        }
        if (bundle.containsKey("banner_id")) {
            val bannerId =
                bundle.getInt("banner_id")
        }
        if (bundle.containsKey("slot_id")) {
            val slotId = bundle.getInt("slot_id")
        }
        if (bundle.containsKey("SURGE_ADS_SOURCE")) {
            val sponsorType = bundle.getString("SURGE_ADS_SOURCE")
        }
        if (bundle.containsKey("tr_info")) {
            tableFinderData = bundle.getSerializable("tr_info") as TableFinderData
        }
        if (bundle.containsKey("deal_slots")) {
            dealSlots =
                bundle.getSerializable("deal_slots") as? ArrayList<DealSlot.Container>
        }

        // DEEPLINK_RESTAURANT_ACTION_KEY takes precedence over RESTAURANT_ROUTER_ACTION. With
        // neither present, the action becomes "", and a nested bundle parse recomputes this value
        // as well.
        deeplinkAction = when {
            bundle.containsKey("DEEPLINK_RESTAURANT_ACTION_KEY") -> bundle.getString("DEEPLINK_RESTAURANT_ACTION_KEY")
            bundle.containsKey("RESTAURANT_ROUTER_ACTION") -> bundle.getString("RESTAURANT_ROUTER_ACTION")
            else -> ""
        }

        // Only when no explicit action was given does a "review_deeplink" source turn into the
        // "writereview" action.
        if (TextUtils.isEmpty(deeplinkAction)) {
            if (bundle.containsKey("Source")) {
                val deepLinkSource = bundle.getString("Source")
                if (TextUtils.isEmpty(deepLinkSource).not()) {
                    if ("review_deeplink" == deepLinkSource) {
                        deeplinkAction = "writereview"
                    }
                }
            }
        }

        val magicCell = bundle.get("magic_cell")
        if (magicCell is MagicCell) {
            (magicCell)
        }

        // Recurses into a nested "Init" bundle so its keys are read with the same rules.
        if (bundle.get("Init") is Bundle) {
            parseBundle((bundle.get("Init") as Bundle))
        }
    }

    /**
     * Scans the buttons of the first "RES_USER_ACTION" item for the given type. A later match
     * replaces an earlier one, and a failed cast yields null. The result is null when the section,
     * the item or a matching button is absent.
     */
    fun getUserActionButtonData(type: String): BaseUserActionButtonData? {
        var userActionButtonData: BaseUserActionButtonData? = null
        val sectionItems = getSectionItems("RES_USER_ACTION")
        val firstSectionItem = sectionItems?.takeIf { it.isNotEmpty() }?.get(0)
        (firstSectionItem as? RestaurantSectionMultipleItemData<UserActionButton>)?.let {
            it.data?.forEach {
                if (it.type == type) {
                    userActionButtonData =
                        when (type) {
                            UserActionButton.TYPE_REVIEW -> it?.data as? ReviewUserActionButtonData
                            UserActionButton.TYPE_BOOKMARK -> it?.data as? BookmarkUserActionButtonData
                            UserActionButton.TYPE_SHARE -> it?.data as? ShareUserActionButtonData
                            UserActionButton.TYPE_CALL -> it?.data as? CallUserActionData
                            else -> userActionButtonData
                        }
                }
            }
        }
        return userActionButtonData
    }

    /**
     * Maps the status to a code for the overview event, so "TEMP_CLOSED" becomes "3" and any
     * unlisted or missing status becomes "0". The event is sent before the restaurant is stored.
     */
    fun handleRestaurantData(app: NewRestaurant?) {
        val status: String = app?.metaData?.status ?: ""
        var statusId = "0"
        when (status) {
            "ACTIVE" -> statusId = "1"
            "OPENING_SOON" -> statusId = "2"
            "TEMP_CLOSED" -> statusId = "3"
            "CLOSED" -> statusId = "4"
            "SHELLED" -> statusId = "5"
        }
        val analyticsEntry = statusId

        CustomEventMetric.TrackingEvent().apply {
            eventName = "ResOverviewPageLoaded"
            resId = this@RestaurantPageRepository.resId.toString()
            statusCode = analyticsEntry
            extra1 = ""
            extra2 = ""
            extra3 = ""
            extra4 = ""
        }.send()

        restaurant = app
        metaDataHolder.metaData = app?.metaData
        // Must follow the assignment of restaurant, because the lookup reads its sections. A
        // missing bookmark button gives a count of 0.
        val bookmarkCount = (getUserActionButtonData(UserActionButton.TYPE_BOOKMARK) as? BookmarkUserActionButtonData)?.count ?: 0
        metaDataHolder.bookmarkCount = bookmarkCount
    }

    /**
     * Returns false when no flags map exists or the key has no entry.
     */
    fun isTrackingEnabled(key: String): Boolean {
        return trackingFlags?.get(key)
            ?: false
    }

    /** Whether the snippet with this tracking id was already tracked: its flag in trackingFlags, the same as [isTrackingEnabled]. */
    fun isTracked(trackingId: String): Boolean = isTrackingEnabled(trackingId)

    /**
     * Sends "ResMainPageLoaded" once per successful load. Its status mapping covers more statuses
     * than handleRestaurantData, and a missing or unknown status maps to "1" here rather than "0".
     */
    fun trackPageLoaded() {
        if (isRestaurantLoaded && !isPageLoadTracked) {
            isPageLoadTracked = true
            // The context is read from the nested "Init" bundle and becomes "" when that bundle or
            // key is absent.
            val bundle = arguments.get("Init") as? Bundle
            val ctxValue = bundle?.getString("bundleContext", "") ?: ""
            if (ctxValue == "OrderOnline" || ctxValue == "InfinityDining") {
                if (ctxValue == "OrderOnline") {
                } else ctxValue == "InfinityDining"
            }
            val resIdString: String = resId.toString()
            val status: String? = restaurant?.metaData?.status

            val analyticsEntry = when (status) {
                "ACTIVE" -> "1"
                "OPENING_SOON" -> "2"
                "TEMP_CLOSED" -> "3"
                "CLOSED" -> "4"
                "SHELLED" -> "5"
                "KILLED" -> "6"
                "UNAVAILABLE" -> "7"
                "UNMODERATED" -> "8"
                "INACTIVE" -> "9"
                "DUPLICATE" -> "10"
                "INTERNAL" -> "11"
                else -> "1"
            }
            RestaurantTracker.sendEvent(
                "ResMainPageLoaded", resIdString, ctxValue, analyticsEntry, "", ""
            )

            (restaurant as? AtomicTrackingInteraction)?.let {
                // The "page_success" interaction is tracked only when the restaurant object
                // implements AtomicTrackingInteraction.
                UIKitDataTrackerProviderImpl.track(it, "page_success")
            }
        }
    }

    /**
     * Reports an error with an empty message and marks the restaurant as not loaded, so
     * trackPageLoaded stays silent.
     */
    override fun onFailure(throwable: Throwable?) {
        if (mInitialized) {
            return
        }
        isRestaurantLoaded = false
        hasError = false
        listener.onError("")
    }

    /**
     * Order matters: the restaurant is stored before page tracking reads its status and before
     * fetchAdditionalData reads its sections. Any reply that is not a NewRestaurant reports
     * "orp_response_invalid".
     */
    override fun onSuccess(response: Any) {
        if (mInitialized) {
            return
        }
        if (response is NewRestaurant) {
            // The same trace name is started in both the perf manager and the Jumbo trace helper.
            PerfTraceManager.startTrace("RES_PAGE_PARSED")
            JumboPerfTrace.startTrace("RES_PAGE_PARSED")
            metaDataHolder.resId = resId
            handleRestaurantData(response)
            isRestaurantLoaded = true
            if (shouldTrackPageLoad) {
                trackPageLoaded()
            }
            handleDeeplinkAction()
            listener.onCancel()
            fetchAdditionalData()
        } else {
            isRestaurantLoaded = false
            hasError = false
            listener.onError("orp_response_invalid")
        }
    }

    /**
     * This property and the overrides below delegate to the shared resMenuSharedModel, which holds
     * the live data, coroutine launching, loading state and section visibility.
     */
    override val restaurantLiveData: LiveData<Resource<MasterApiResponseData>>
        get() = resMenuSharedModel.restaurantLiveData
    override fun onTabSelected(tabIndex: Int) {
        resMenuSharedModel.onTabSelected(tabIndex)
    }

    override fun launchRequest(block: (suspend () -> Unit)?): Job? {
        return resMenuSharedModel.launchRequest(block)
    }

    override fun launchRequestWithContext(
        context: CoroutineContext.Element,
        block: (suspend () -> Unit)?
    ): Job? {
        return resMenuSharedModel.launchRequestWithContext(context, block)
    }

    override fun isCartValid(params: HashMap<*, *>?, callback: RetryableCallback?): Boolean {
        return resMenuSharedModel.isCartValid(params, callback)
    }

    override fun setLoading(value: Boolean) {
        resMenuSharedModel.setLoading(value)
    }

    override fun canShowSection(sectionId: Int): Boolean {
        return resMenuSharedModel.canShowSection(sectionId)
    }

    companion object

    /**
     * The callbacks the page view implements on top of the base loading, cancel and error signals.
     * This repository calls openDeeplink directly.
     */
    interface RestaurantPageView : DataRepository.ActionListener {
        fun showRestaurant(restaurant: NewRestaurant)
        fun showReviews(reviews: RestaurantReviews)
        fun showAds(ads: RestaurantAds)
        fun updateSection(itemId: Int, sectionType: Int, showSection: Boolean)
        fun showRating(ratingData: RestaurantRatingRendererData)
        fun openDeeplink(bundle: Bundle, action: String)
        fun updateBookmark(resId: Int, count: Int, isBookmarked: Boolean)
    }
}
