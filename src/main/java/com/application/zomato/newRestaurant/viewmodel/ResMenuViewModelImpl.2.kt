package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.R
import com.application.zomato.data.UpdateBottomButtonsData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogConfig
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.notifications.permission.NotificationPermissionUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AskPermissionAction
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.ResultActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import java.lang.ref.WeakReference
import java.lang.reflect.Type

class ResMenuViewModelImpl(
    val resMenuInitModel: ResMenuInitModel,
    override val repo: MenuResSharedModelImpl,
    val snippetInteractionProvider: BaseSnippetInteractionProvider,
    resMenuInteraction: ResMenuInteraction? = null
) : ViewModel(), ResMenuViewModel, BaseSnippetInteractionProvider, BookmarkStateListener {

    /**
     * Held weakly so this view model does not keep the interaction alive; every forwarded call
     * becomes a no-op once it has been collected.
     */
    private val interaction: WeakReference<ResMenuInteraction?> = WeakReference(resMenuInteraction)

    private val bookmarkUploadCallbackHandler: BookmarkListenerAdapter = BookmarkListenerAdapter()

    private val videoInteraction = VideoInteraction()

    override val orpConfig: LiveData<OrpConfig?> = repo.orpConfig

    /**
     * A missing config maps to an empty list rather than null, so observers always receive a list.
     */
    override val topSnippetsLD: LiveData<List<UniversalRvData>> = orpConfig.map {
        it?.resMenuTopSnippets ?: emptyList()
    }

    /**
     * Same rule as the top snippets: no config or no sticky container yields an empty list.
     */
    override val blockerItemsLD: LiveData<List<BlockerItemData>> = orpConfig.map {
        it?.stickyBottomContainer?.blockerItemDataList ?: emptyList()
    }

    override val carouselVideoInteraction: VideoInteractionListener
        get() = videoInteraction

    override val pageHeader: LiveData<PageHeaderData?> = repo.pageHeader

    override val tabsLD: LiveData<TabsMetadata?> = repo.tabsLD

    override val storiesDataLD: LiveData<Resource<ZStoriesResponseData>> = repo.storiesDataLD

    override val showFullLoader: LiveData<Boolean> = repo.showFullLoader

    private val _notificationPermissionLD = MutableLiveData<NotificationDialogConfig>()
    override val notificationPermissionLD: LiveData<NotificationDialogConfig> = _notificationPermissionLD

    override val navigationActions: LiveData<NavigationActions?> = repo.navigationActions

    override val navigationHeader: LiveData<NavigationHeader?> = repo.navigationHeader

    override val resMetaData: LiveData<RestaurantMetaData?> = repo.resMetaData

    // Builds the header carousel once the page response has loaded with media carousel data.
    override val headerData: LiveData<CarouselData2?> = repo.masterApiResponseLD.map { resource: Resource<MasterApiResponseData>? ->
        var carouselData2: CarouselData2? = null
        // Loading, error and success without carousel data all emit null, so observers must treat
        // null as "no header".
        if (resource?.status == Resource.Status.SUCCESS && resource.data?.mediaCarouselData != null) {
            val responseData = resource.data
            val mediaCarouselData: CarouselData? = responseData?.mediaCarouselData

            // Fallback entity for items of an unknown type: the first photo item, if any.
            val carouselViewEntity1: CarouselViewEntity =
                mediaCarouselData?.items?.find { it?.type == "clickable_photo" }?.let {
                    CarouselViewEntity(
                        it.type ?: "", null,
                        it.data as ZPhotoDetails?
                    )
                } ?: CarouselViewEntity("clickable_photo")

            // One entity per server item, in server order; a null item or unknown type reuses the
            // shared fallback entity instead of being dropped.
            val carouselItems = ArrayList<CarouselViewEntity?>().apply {
                mediaCarouselData?.items?.forEach { item ->
                    add(when (item?.type) {
                        "clickable_photo" -> {
                            val zPhotoDetails = item?.data as? ZPhotoDetails
                            CarouselViewEntity("clickable_photo", null, zPhotoDetails)
                        }
                        "media" -> {
                            val networkVideoData = item?.data as? NetworkVideoData
                            CarouselViewEntity("media", networkVideoData, null)
                        }
                        else -> carouselViewEntity1
                    })
                }
            }

            // The server's total photo count wins over the item count, so 3 carousel items with a
            // total of 40 report 40; the item count is used only when no total is sent.
            carouselData2 = CarouselData2(
                resMenuInitModel.resId,
                carouselId = "",
                totalCount = responseData?.resMetadata?.photosMetaData?.all?.totalPhotoCount ?: carouselItems.size,
                categoryId = responseData?.resMetadata?.photosMetaData?.all?.categoryId ?: "",
                items = carouselItems,
                pageId = "restaurant_page",
                carouselHeight = ResourceHelper.getDimension4(R.dimen.header_image_height).toInt(),
                true, 0, true, false, 0, true, "", false, null, false, null,
                bottomLeftButton = mediaCarouselData?.bottomLeftButton,
                bottomRightButton = mediaCarouselData?.bottomRightButton
            )
        }
        carouselData2
    }

    private fun handleAPICallActionFailure(data: UniversalRvData?, apiCallActionData: ApiCallActionData?) {
        // A configured failure action takes precedence; otherwise only a type-32 snippet is reset,
        // and any other data type gets no failure handling.
        if (apiCallActionData?.failureAction != null) {
            handleClickAction(apiCallActionData.failureAction)
        } else if (data is V2ImageTextSnippetDataType32) {
            updateUiSnippet(data, null)
            data.trackingDataList
        }
    }

    override fun fetchStoriesData(storyId: String, source: String?, deepLinkData: ApiCallActionData?) {
        repo.fetchStoriesData(storyId, source, deepLinkData)
    }

    override fun onCurrentItemChanged(pos: Int) {
        // Positions arrive zero-based and are stored one-based, so position 0 becomes 1.
        currentPhotoChanged.value = pos + 1
    }
    override
    val selectedTabId: String
        get() = repo.selectedTabId

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        // Tracking runs before the action is dispatched, so the tap is recorded even if handling
        // returns early.
        UIKitDataTrackerProviderImpl.trackAll(data.button, "tap", null, null, null)
        handleActionItem(data.button?.clickAction, data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        interaction.get()?.onActionItemClicked2(actionItemData)
    }

    override fun onImageTextType30Click(model: ImageTextSnippetDataType30?) {
        interaction.get()?.onImageTextType30Click(model)
    }

    /**
     * Removes the bookmark handler so AddressAndBookmarkManager holds no reference to it after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        AddressAndBookmarkManager.removeListener(bookmarkUploadCallbackHandler)
    }

    override fun onBottomButtonClicked(data: ActionItemData) {
        interaction.get()?.onActionItemHandled(data)
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        interaction.get()?.onActionItemLaunched(data)
    }

    fun handleActionItem(item: ActionItemData?, data: V2ImageTextSnippetDataType32?) {
        val actionData = item?.actionData
        when (actionData) {
            is AskPermissionAction -> {
                // Only push-notification permission is handled; any other permission type does
                // nothing.
                if (actionData?.permissionType == "push_notification") {
                    // When permission is denied, a system dialog is requested through LiveData;
                    // postValue lets this run off the main thread.
                    if (NotificationPermissionUtils.isNotificationPermissionDenied()) {
                        val listener = object : NotificationPermissionListener {
                            override fun onPositiveClick() {
                                // The ask is recorded before the follow-up action runs.
                                NotificationPermissionUtils.markPushPermissionAsked()
                                handleActionItem((actionData?.data as? ResultActionData)?.negativeAction, data)
                            }

                            override fun onNegativeClick() {
                                NotificationPermissionUtils.markPushPermissionAsked()
                                handleActionItem((actionData?.data as? ResultActionData)?.positiveAction, data)
                            }
                        }
                        _notificationPermissionLD.postValue(NotificationDialogConfig(NotificationDialogType.SYSTEM, listener))
                    } else {
                        // Permission already available: the follow-up runs at once with no dialog,
                        // recursing so its own action type is dispatched the same way.
                        val clickActionItem = (actionData?.data as? ResultActionData)?.positiveAction
                        handleActionItem(clickActionItem, data)
                    }

                }
            }
            is ApiCallActionData -> triggerApiCallAction(actionData, data)
            else -> handleClickAction(item, listener = object : ApiCallActionListener {
                override fun onFailure(response: ApiCallActionResponse?, error: okhttp3.z?) {
                    // No ApiCallActionData reaches this path, so failure falls back to the snippet
                    // reset or the item's failure action rules above.
                    handleAPICallActionFailure(data, null)
                }

                override fun onSuccess(response: ApiCallActionResponse?) {
                    // A null response runs no follow-up actions.
                    if (response == null) {
                        return
                    }
                    // Read the response again as a multi-action response.
                    val type: Type = object : TypeToken<APICallMultiActionResponse>() {}.type
                    // The generic response is serialized to a JSON tree and read back as a
                    // multi-action response; a parse failure is reported and treated as having no
                    // action lists.
                    val multiActionResponse: APICallMultiActionResponse? = try {
                        val gson: Gson = ZomatoNetworkHelper.getGson()
                        gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(response).asJsonObject, type)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        null
                    }
                    // The success list wins whenever present, even if empty; the failure list is
                    // used only when the success list is null.
                    val actionItems =
                        multiActionResponse?.successActionList ?: multiActionResponse?.failureActionList
                    if (actionItems != null) {
                        for (actionItem in actionItems) {
                            val itemActionData = actionItem.actionData
                            // Snippet updates target this snippet's id when the data is
                            // Identifiable, otherwise a null id.
                            if (itemActionData is UpdateSnippetActionData) {
                                triggerSnippetUpdateAction(
                                    itemActionData,
                                    (data as? Identifiable)?.getId()
                                )
                            } else if (itemActionData is UpdateBottomButtonsData) {
                                // Bottom-button updates are passed straight on; every other action
                                // type goes through the generic click handler.
                                triggerBottomButtonUpdateAction(itemActionData.bottomButtons as BottomButtons)
                            } else {
                                handleClickAction(actionItem)
                            }
                        }
                    } else {
                        val clickAction = item?.actionData as? ApiCallActionData ?: return
                        if (multiActionResponse?.status == "failed") {
                            handleClickAction(clickAction.failureAction)
                        } else {
                            handleClickAction(clickAction.successAction)
                        }

                    }
                }

                override fun onStarted() {}
            })
        }
    }
}
