package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.JsonUtils
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.uikit.UiKitConfig
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.library.zomato.ordering.utils.OrderItemUpdateEvent
import com.library.zomato.ordering.utils.OrderingCommunicatorProvider
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAtOrNull
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScrollHelper
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.channels.Channel
import java.util.ArrayList
import java.util.HashMap

/**
 * Calls to BaseSnippetInteractionProvider are delegated to snippetInteractionProvider unless this
 * class overrides them.
 */
@Suppress("unused")
class HomeListViewModel(
    private val repository: SnippetInteractionRepo,
    private val homeListDataCurator: HomeListDataCurator,
    val interactionHome: BookmarkUpdateListener,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = false,
) : BaseFilterViewModel(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    BookmarkStateListener,
    HomeListPrefetchHelper.PrefetchParamsProvider,
    TabSnippetInteraction {

    companion object {
        // Maps the home API response into the resource of rv items shown by the list.
        fun handleHomeResponse(
            viewmodel: HomeListViewModel,
            resource: Resource<SearchAPIResponse>
        ): Resource<List<UniversalRvData>> {
            return when (resource.status) {
                Resource.Status.SUCCESS -> {
                    PerfTraceManager.startTrace("O2_HOME_PARSED")
                    JumboPerfTrace.startTrace("O2_HOME_PARSED")
                    viewmodel.sendTopHeaderItems(resource.data)
                    viewmodel.sendSearchBarData(Resource.success(data = resource.data?.searchBarData))
                    viewmodel.updateInformationFromResponse(resource.data)
                    viewmodel.updateCommonFilterList(resource.data?.filterInfo)
                    viewmodel.updateStorySnippets(resource.data?.results)
                    // Header, search bar, filters and stories are pushed before the rv list is
                    // built, so they update even when the list turns out empty.
                    val responseDataList = viewmodel.filterItemsToAnimate(
                        viewmodel.extractRvDataFromResult(
                            resource.data?.results,
                            resource.data?.tooltips
                        ),
                        viewmodel.requestType
                    )
                    // The parse trace covers only the mapping above, not the network call.
                    PerfTraceManager.stopTrace("O2_HOME_PARSED", null)
                    JumboPerfTrace.endPageTrace(
                        "O2_HOME_PARSED",
                        JumboPerfTrace.PageName.HOME,
                        JumboPerfTrace.BusinessType.O2
                    )
                    when {
                        responseDataList.isNotEmpty() -> {
                            // Aerobar success is tracked only for INITIAL and NORMAL loads, not
                            // for filter or load-more pages.
                            resource.data?.takeIf {
                                (viewmodel.requestType == RequestType.INITIAL ||
                                        viewmodel.requestType == RequestType.NORMAL)
                            }?.let {
                                UiKitConfig.trackingHelper.trackAerobarData(it, "page_success")
                            }

                            resource.data?.run {

                                // The mixed pills rail scrolls back to its start only for a
                                // FILTERS request whose filter info asks for a reload below the
                                // rail.
                                val canReloadDataBelowFilterRail =
                                    if (viewmodel.requestType == RequestType.FILTERS) {
                                        filterInfo?.reloadDataBelowFilterRail ?: false
                                    } else false

                                if (canReloadDataBelowFilterRail) {
                                    val mixedPillsData = responseDataList.firstOrNull {
                                        it is ListTypeProvider && it.listType == "MIXED_PILLS"
                                    } as? HorizontalPillRvData
                                    mixedPillsData?.scrollToPosition = ScrollHelper.ScrollAction.ToPosition(0, true)
                                }
                            }
                            Resource.success(responseDataList)
                        }

                        // An empty load-more page ends pagination but is still a success. An empty
                        // list for any other request type becomes an error.
                        viewmodel.requestType == RequestType.LOAD_MORE -> {
                            viewmodel.updateHasMore(false)
                            Resource.success(responseDataList)
                        }

                        else -> Resource.error()
                    }
                }
                Resource.Status.LOADING -> {
                    // The search bar follows the list's loading and error states, so it never
                    // shows stale data while the list reloads.
                    viewmodel.sendSearchBarData(Resource.loading())
                    Resource.loading(null)
                }
                Resource.Status.ERROR -> {
                    viewmodel.sendSearchBarData(Resource.error(message = resource.message))
                    Resource.error(message = resource.message)
                }
            }
        }
    }

    val deepLinkEvent = MutableLiveData<Event<String>>()
    /**
     * Set per request. It decides tracking, the empty-list result and the pill rail scroll in
     * handleHomeResponse.
     */
    private var requestType: RequestType? = null
    private var pageTrackingDataProvider: AtomicTrackingInteraction? = null
    private var postBodyParams: String? = null
    private val horizontalListLoadMoreHelper = HorizontalListLoadMoreHelper()
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()
    private var snippetIdPositionMap: HashMap<String, Int>? = null
    private var _searchBarDataResource: MutableLiveData<Resource<SearchBarData>> =
        MutableLiveData()
    /**
     * This is the same LiveData instance as _searchBarDataResource, not a copy.
     */
    private val searchBarDataResource: MutableLiveData<Resource<SearchBarData>> = _searchBarDataResource
    private var enableAutoComplete: Boolean? = null

    private val _topHeaderSnippets = MutableLiveData<SearchHeaderData>()
    val topHeaderSnippets: LiveData<SearchHeaderData> = _topHeaderSnippets

    private val _searchbarTopData = MutableLiveData<SearchBarTopData?>()
    val searchbarTopData: LiveData<SearchBarTopData?> = _searchbarTopData
    private val _storySnippets = MutableLiveData<List<StorySnippet>>()
    private val storySnippets: LiveData<List<StorySnippet>> = _storySnippets
    val muteVideosLD = MutableLiveData<Boolean>()
    private var subTabPageType: String? = null
    private var zStories: ArrayList<UniversalRvData>? = null
    private var lastGoldToggleState: Boolean? = null
    private var clickedZStoryId: String? = null
    /**
     * Channel() is a rendezvous channel by default, so each send suspends until a receiver takes
     * the value.
     */
    private val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> =
        Channel()
    private val tabsDataLD = SingleEventLiveData<BaseTabSnippet>()

    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter()
    private val footerData: MutableLiveData<FooterSnippetType2Data> = MutableLiveData()
    private val universalListUpdateEvent = MutableLiveData<AdapterAware>()
    /**
     * Declared as LiveData but backed by a MediatorLiveData, so sources can be attached to it.
     */
    private val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>> =
        MediatorLiveData<Resource<List<UniversalRvData>>>()
    private val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> =
        MutableLiveData<List<UniversalRvData>>()
    private val zStoryDetailsNetworkResponseData =
        MediatorLiveData<Resource<Pair<String, ZStoriesResponseData>>>()

    // Updates the stepper count of the snippet and posts the order item stored in its metadata.
    private fun handleV2ImageSnippet69StepperAction(
        snippetData: V2ImageTextSnippetDataType69?,
        isIncrement: Boolean
    ) {
        val metadata = snippetData?.metadata as? String
        // Metadata that is not a String becomes null here, so fromJson gets null input.
        val metadataMap = JsonUtils.fromJson(HashMap<String, Any>().javaClass, metadata)
        // Only metadata whose "type" is "order_item" updates the stepper or publishes an event.
        if (metadataMap != null && metadataMap["type"] == "order_item") {
            // The "order_item" entry was parsed as a generic map, so it is serialised back to JSON
            // and then parsed into an OrderItem.
            val orderItemJson = JsonUtils.toJson(metadataMap["order_item"])
            if (!orderItemJson.isBlank()) {
                val orderItem = JsonUtils.fromJson(OrderItem::class.java, orderItemJson)
                snippetData?.stepperData?.let { stepperData ->
                    stepperData.count = if (isIncrement) {
                        (snippetData?.stepperData?.count ?: 0) + 1
                    } else {
                        // A null count stays 0, but a count of 0 becomes -1, because only a
                        // non-null count is decremented.
                        snippetData?.stepperData?.count?.let { it - 1 } ?: 0
                    }
                }
                // The published quantity mirrors the stepper after the change, e.g. count 2
                // incremented gives quantity 3. If the snippet has no stepper data, the quantity
                // is 0.
                orderItem?.quantity = snippetData?.stepperData?.count ?: 0
                EventBus.publish(EventMessage(OrderItemUpdateEvent, orderItem))
            }
        }
    }

    // Aligns the steppers of the rail with the saved instant cart, or clears the saved cart
    // when it belongs to another restaurant.
    private fun syncSavedInstantCartWithHomeRailSnippets(snippetResponseData: SnippetResponseData) {
        val orderItemJson: String? =
            (snippetResponseData.snippetData as? InfoRailSnippetDataType6)?.items?.let { railItems ->
                val stepperRailItem = railItems.firstOrNull {
                    it.layoutData?.snippetType == "v2_image_text_snippet_type_69" &&
                            it.snippetData is SnippetItemListResponse
                }
                if (stepperRailItem != null) {
                    val stepperSnippet = (stepperRailItem.snippetData as? SnippetItemListResponse)
                        ?.itemList
                        ?.firstOrNull { it is V2ImageTextSnippetDataType69 } as? V2ImageTextSnippetDataType69
                    val metadata = stepperSnippet?.metadata as? String
                    val metadataMap = JsonUtils.fromJson(HashMap<String, Any>().javaClass, metadata)
                    JsonUtils.toJson(metadataMap?.get("order_item"))
                } else {
                    null
                }
            }
        val orderItem = JsonUtils.fromJson(
            OrderItem::class.java,
            orderItemJson.takeIf { !it.isNullOrBlank() }
        )
        val savedCartItems = OrderingCommunicatorProvider.communicator?.getInstantCartItems()
        // Steppers are synced only when a saved instant cart exists and an order item was found;
        // otherwise the run block below applies.
        savedCartItems?.takeIf { it.isNotEmpty() && orderItem != null }?.let { cartItemMap ->
            if (orderItem?.resId == OrderingCommunicatorProvider.communicator?.getInstantCartResId()) {
                (snippetResponseData.snippetData as? InfoRailSnippetDataType6)?.items?.forEach { railItem ->
                    if (railItem.layoutData?.snippetType == "v2_image_text_snippet_type_69") {
                        (railItem.snippetData as? SnippetItemListResponse)?.itemList
                            ?.filterIsInstance<V2ImageTextSnippetDataType69>()
                            ?.forEach { stepperSnippet ->
                                if (cartItemMap.containsKey(stepperSnippet.id)) {
                                    // Only the first cart entry for a snippet id sets that
                                    // stepper's count.
                                    savedCartItems[stepperSnippet.id]?.let { cartItems ->
                                        getItemAtOrNull(0, cartItems)?.let { cartItem ->
                                            stepperSnippet.stepperData?.count = cartItem.quantity
                                        }
                                    }
                                }
                            }
                    }
                }
                // The item is saved after the steppers are aligned, and then the instant cart is
                // refreshed.
                orderItem?.let { OrderingCommunicatorProvider.communicator?.saveInstantCartItem(it) }
                OrderingCommunicatorProvider.communicator?.refreshInstantCart()
            } else {
                orderItem?.let { OrderingCommunicatorProvider.communicator?.saveInstantCartItem(it) }
                val isMultiCartAeroBarEnabled: Boolean =
                    AeroBarManager.getInstance().isMultiCartAeroBarEnabled
                // With the multi-cart aero bar, only the saved cart for this item's restaurant is
                // cleared. Without it, the whole instant cart is cleared.
                if (isMultiCartAeroBarEnabled) {
                    orderItem?.resId?.let {
                        ZUtilKT.clearSavedCartForRes(it, SavedCartIdentifier.INSTANT_CART)
                    }
                } else {
                    ZUtilKT.clearSavedCart(SavedCartIdentifier.INSTANT_CART)
                }
            }
        } ?: run {
            // Covers an empty saved cart or a missing order item. The item is saved when it
            // exists.
            orderItem?.let { OrderingCommunicatorProvider.communicator?.saveInstantCartItem(it) }
        }
    }

}
