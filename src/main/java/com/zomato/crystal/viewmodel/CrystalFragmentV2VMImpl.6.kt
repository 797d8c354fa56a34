package com.zomato.crystal.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.launchAction
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.BusinessType
import com.zomato.crystal.data.CrystalActionApiData
import com.zomato.crystal.data.CrystalDerivedPageActionData
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.ExploreCrystalOffers
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.crystal.data.PostOrderCartActionData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.data.TimelineStatesData
import com.zomato.crystal.data.UpdateCrystalSnippetActionData
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalActionHandler
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.RVType
import com.zomato.crystal.view.HostActivityProvider
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.RatingAlertAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddressIdSetter
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenAppRatingAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import kotlin.Pair

class CrystalFragmentV2VMImpl(
    val repository: CrystalRepository,
    val crystalDataHelper: CrystalInstructionMapper,
    var mqttClient: ZMqttClient?,
    var sectionHelper: BlockerCheck?,
    val fragmentRef: HostActivityProvider?,
    val userKey: String,
    val explorerActionType: String,
    val callback: () -> Unit
) : ViewModel(), CrystalViewModelContract {
    val dataLiveData = MediatorLiveData<CrystalResponseV2?>()
    val crystalResponseLiveData = MediatorLiveData<CrystalResponseV2>()
    val carouselLiveData = MutableLiveData<Boolean>()
    val explorerVisible = MutableLiveData(false)
    val offersData = MutableLiveData<CrystalOffersData?>()
    var isExplorerActive = false
    val timelineEvent = MutableLiveData<Pair<TimelineStatesData?, String?>>()
    val rvDataLiveData = MutableLiveData<List<UniversalRvData>>()
    val derivedActionLiveData = MutableLiveData<CrystalDerivedPageActionData?>()
    val actionItemLiveData = MutableLiveData<ActionItemData?>()
    val instructionsEvent = MutableLiveData<Event<InstructionsDataWrapper?>?>()
    val boolEventThreeLiveData = MutableLiveData<Event<Boolean?>?>()
    val openTipCartEvent = MutableLiveData<Event<OpenTipCartAction?>?>()
    val mapActionEvent = MutableLiveData<Event<MapActionData?>>()
    val bottomSheetAction = MutableLiveData<ActionItemData>()
    val textPairLiveData = MutableLiveData<Pair<TextData, TextData>>()
    val headerLiveData = MutableLiveData<HeaderData>()
    val secondHeaderLiveData = MutableLiveData<HeaderData>()
    val alertEvent = MutableLiveData<Event<AlertData?>>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val booleanLiveData = MutableLiveData<Boolean>()
    val ofseActionEvent = MutableLiveData<Event<OFSEAction?>>()
    val ratingSubmittedEvent = MutableLiveData<Event<Boolean>>()
    val booleanPairEvent = MutableLiveData<Event<Pair<Boolean, Boolean>>>()
    val alertActionEvent = MutableLiveData<Event<AlertActionData?>>()
    val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>>()
    val booleanEvent = MutableLiveData<Event<Boolean>>()
    val clipboardEvent = MutableLiveData<Event<CopyToClipboardData?>>()
    val animationEvent = MutableLiveData<Event<AnimationData>>()
    val itemList = ArrayList<Any?>()


    val handlerFactory = CrystalEventObserver()
    var lastUpdateTime: Long? = null
    var callTapped = false
    var chatTapped = false
    lateinit var tabId: String

    var isExpanded2: Boolean? = null
    var selectedTabId: String? = null
    var isExpanded = false
    val collapsedSectionIds = HashSet<String>()
    val itemStates =
        LinkedHashMap<String?, Any?>()


    /**
     * Takes an ActionItemData and processes it including all static actions
     *
     * @param rvActionItemData         ActionItemData to be processed
     * @param data                     Universal Rv Data for context
     * @param rvType                   Type of recycler view
     * @param apiCallActionListener    ApiCallActionListener to handle any api calls
     * @return                         True if action has been handled, False if owner needs to handle the action
     */
    override fun handleRvAction(
        rvActionItemData: ActionItemData?, data: UniversalRvData?,
        rvType: RVType?, apiCallActionListener: ApiCallActionListener?
    ): Boolean {
        // returns true if handled by the method, false if the owner of the method needs to handle it
        var retType = true
        // Branches are checked in this order and the first matching type wins. An actionData that
        // is an instance of several of these types is handled only by the earliest branch, so
        // reordering changes behaviour.
        if (rvActionItemData?.actionData is UpdateSectionVisibilityAction) {
            updateSectionVisibility(
                rvActionItemData?.actionData as? UpdateSectionVisibilityAction,
                data
            )
        } else if (rvActionItemData?.actionData is AddDeliveryInstructionAction) {
            (rvActionItemData?.actionData as? AddDeliveryInstructionAction)?.let {
                // The instruction data is wrapped in an Event, so an observer consumes each
                // emission once and does not replay it after re-subscribing.
                instructionsEvent.value = Event(crystalDataHelper.mapDeliveryInstruction(it))
            }
        } else if (rvActionItemData?.actionData is AddCookingInstructionAction) {
            (rvActionItemData?.actionData as? AddCookingInstructionAction)?.let {
                instructionsEvent.value = Event(crystalDataHelper.mapCookingInstruction(it))
            }
        } else if (rvActionItemData?.actionData is OpenAppRatingAction) {
            val topSuccessAction =
                (rvActionItemData?.actionData as OpenAppRatingAction).successAction

            updateSectionVisibility(
                topSuccessAction?.actionData as? UpdateSectionVisibilityAction,
                data
            )
            // Rating submission is reported even when the success action carries no section
            // visibility change.
            ratingSubmittedEvent.value = Event(true)
            // Refresh the aerobar and store the update time for matching secondary actions.
            val action =
                rvActionItemData?.actionData as? OpenAppRatingAction
            action?.secondarySuccessActions?.let {
                for (secondarySuccessAction in it) {
                    // Every secondary action matching explorerActionType refreshes the aerobar
                    // again. The update time is stored under userKey only when lastUpdateTime is
                    // set.
                    if (secondarySuccessAction.actionType == explorerActionType) {
                        AeroBarHelper.refreshAeroBar("CRYSTAL")
                        lastUpdateTime?.let {
                           SharedPrefs.putLong(userKey,it)
                        }
                    }
                }
            }
        } else if (rvActionItemData?.actionData is AlertActionData) {
            alertActionEvent.value = Event(rvActionItemData?.actionData as? AlertActionData)
        } else if (rvActionItemData?.actionData is DeeplinkActionData) {
            // Chat tracking fires only for the CHAT_SUPPORT snippet whose data equals the tapped
            // data. The deeplink is always left to the owner.
            crystalResponseLiveData.value?.items?.forEach { item ->
                if (item.snippetConfig?.identifier == "CHAT_SUPPORT" && item.snippetData == data) {
                    chatTapped = true
                    OrderTrackingSDK.getOrderTracking().submitTextPayloadWithDefaults(
                        if (crystalResponseLiveData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalChatButtonTapped" else "O2CrystalChatButtonTapped",
                        tabId,
                        crystalResponseLiveData.value?.orderDetails?.resId.toString(),
                        callTapped.toString(),
                        crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                    )
                }
            }
            retType = false
        } else if (rvActionItemData?.actionData is CallAction) {
            val snippetData1 = data as? CrystalSnippetDataType1
            if (snippetData1 != null) {
                val response = crystalResponseLiveData.value
                var callType: String? = null

                // The loop does not stop at a match. If the tapped data matched both the rider and
                // the restaurant snippets, the later one in the list decides the call type.
                response?.items?.forEach { snippet ->
                    when {
                        snippet.snippetConfig?.identifier == "RIDER_INFO"
                                && snippet.snippetData is CrystalSnippetDataType1
                                && snippet.snippetData == snippetData1 -> {
                            callType = "RIDER"
                        }
                        snippet.snippetConfig?.identifier == "RES_INFO"
                                && snippet.snippetData is CrystalSnippetDataType1
                                && snippet.snippetData == snippetData1 -> {
                            callType = "MERCHANT"
                        }
                    }
                }

                // A call tap is tracked only when the tapped snippet is the rider or restaurant
                // info snippet. The call itself is left to the owner either way.
                callType?.let {
                    callTapped = true
                    // The chat flag is sent with the call event, and the call flag with the chat
                    // event, so each event records whether the other contact option was used
                    // earlier on this screen.
                    OrderTrackingSDK.getOrderTracking().submitTextPayloadWithDefaults(
                        if (crystalResponseLiveData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalCallButtonTapped" else "O2CrystalCallButtonTapped",
                        tabId,
                        crystalResponseLiveData.value?.orderDetails?.resId.toString(),
                        chatTapped.toString(),
                        crystalResponseLiveData.value?.orderDetails?.status?.name ?: "",
                        it
                    )
                    val map = HashMap<String, Any?>()
                    // Here a missing restaurant id falls back to an empty string, while the OFSE
                    // and payment paths fall back to 0.
                    map["Restaurant_ID"] = crystalResponseLiveData.value?.orderDetails?.resId ?: ""
                    map["Order_Status"] = crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                    map["Page"] = "Crystal"
                    OrderTrackingSDK.getOrderTracking().sendCleverTapEvent("Crystal_Restaurant_Call_Tapped", map)
                }
            }
            retType = false
        } else if (rvActionItemData?.actionData is CrystalActionApiData) {
            repository.callApiAction(rvActionItemData.actionData as CrystalActionApiData, apiCallActionListener)
        } else if (rvActionItemData?.actionData is UpdateCrystalSnippetActionData) {
            val updateCrystalSnippetActionData = rvActionItemData?.actionData as? UpdateCrystalSnippetActionData
            updateSnippets(updateCrystalSnippetActionData?.items)
        } else if (rvActionItemData?.actionData is RatingAlertAction) {
            OrderTrackingSDK.getOrderTracking().launchAction(
                rvActionItemData,
                fragmentRef?.hostActivityRef?.get()
            )
        } else if (rvActionItemData?.actionData is AlertData) {
            alertEvent.value = Event(rvActionItemData.actionData as? AlertData)
        } else if (rvActionItemData?.actionData is DeliveryInstructionAction) {
            CrystalActionHandler.handleActionClick(fragmentRef?.hostActivityRef, rvActionItemData)
        } else if (rvActionItemData?.actionData is GenericBottomSheetData) {
            // This is plain LiveData rather than an Event, so a newly attached observer receives
            // the last bottom sheet action again.
            bottomSheetAction.value = rvActionItemData
        } else if (rvActionItemData?.actionData is MapActionData) {
            mapActionEvent.value = Event(rvActionItemData.actionData as? MapActionData)
            retType = false
        } else if (rvActionItemData?.actionData is PostOrderReviewActionData) {
            CrystalActionHandler.handleActionClick(
                fragmentRef?.hostActivityRef,
                rvActionItemData,
                data
            )
        } else if (rvActionItemData?.actionData is CopyToClipboardData) {
            clipboardEvent.value = Event(rvActionItemData.actionData as? CopyToClipboardData)
        } else if (rvActionItemData?.actionData is AnimationData) {
            val animationData = rvActionItemData.actionData as? AnimationData
            if (animationData != null) {
                animationEvent.value = Event(animationData)
            } else {
                retType = false
            }
        } else if (rvActionItemData?.actionData is OFSEAction) {
            val ofseAction = rvActionItemData.actionData as? OFSEAction
            // The order and restaurant context is written into the action before it is emitted, so
            // the observer receives it already filled in.
            ofseAction?.orderId = tabId
            if (ofseAction != null) {
                ofseAction.resId = crystalResponseLiveData.value?.orderDetails?.resId ?: 0
                ofseAction.source = "O2_CRYSTAL"
                ofseAction.postbackParams = crystalResponseLiveData.value?.orderDetails?.postbackParams
            }
            ofseActionEvent.value = Event(ofseAction)
        } else if (rvActionItemData?.actionData is AddressIdSetter) {
            val addressData =
                rvActionItemData?.actionData as? AddressIdSetter
            addressData?.addressId = crystalResponseLiveData.value?.orderDetails?.crystalAddressId
            CrystalActionHandler.handleActionClick(fragmentRef?.hostActivityRef, rvActionItemData)
        } else if (rvActionItemData?.actionData is PostOrderCartActionData) {

            val actionData: PostOrderCartActionData? =
                rvActionItemData.actionData as? PostOrderCartActionData
            if (actionData != null) {
                actionData.tabId = tabId
                actionData.resId = resId
                actionData.oldAddressId = crystalResponseLiveData.value?.orderDetails?.crystalAddressId
            }
            // A fresh ActionItemData is built around the filled-in action data, so no other field
            // of the tapped action item is passed on.
            CrystalActionHandler.handleActionClick(
                fragmentRef?.hostActivityRef,
                ActionItemData(actionData = actionData)
            )
        } else if (rvActionItemData?.actionData is OpenTipCartAction) {
            val actionData: OpenTipCartAction? = rvActionItemData.actionData as? OpenTipCartAction
            val mostTippedAmount = data as? ZTipPillViewData
            if (actionData != null) {
                actionData.resId =
                    crystalResponseLiveData.value?.orderDetails?.resId
                actionData.orderID = this.tabId
                actionData.orderStatus =
                    crystalResponseLiveData.value?.orderDetails?.status?.toString()
                actionData.mostTippedAmount = mostTippedAmount?.mostTippedAmount
                actionData.mostTippedAmount = mostTippedAmount?.bottomContainer != null
            }
            // postValue delivers on the main thread later, unlike the setValue calls used
            // elsewhere, so the observer may run after this method has returned.
            openTipCartEvent.postValue(Event(actionData))
            retType = false
        } else if (rvActionItemData?.actionData is CrystalDerivedPageActionData) {
            // Postback params are cleared before the derived page action is posted.
            repository.setPostbackParams(null)
            derivedActionLiveData.postValue(rvActionItemData.actionData as? CrystalDerivedPageActionData)
            retType = false
        } else if (rvActionItemData?.actionData is OpenGalleryActionData) {
            CrystalActionHandler.handleActionClick(
                fragmentRef?.hostActivityRef,
                rvActionItemData,
                data
            )
        }else if (rvActionItemData?.actionData is ExploreCrystalOffers) {
            // The played flag is keyed by tabId, so each order gets its own explorer timer update.
            // After the flag is set, repeat taps only rebuild the list.
            if (!SharedPrefs.getBoolean("explorer_played$tabId", false)) {
                updateExplorerTimer()
            }
            val timelineData = crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2
            // Without timeline data the tap is not tracked and the list is not rebuilt, although
            // the timer may already have been updated above.
            if (timelineData != null && timelineData.orderStatusTimelineData != null) {
                // explore offers rv needs to change
                ResourceHelper.uiProvider
                    ?.getTrackingProvider()
                    ?.trackAction(rvActionItemData.actionData as? ExploreCrystalOffers)
                explorerVisible.value = true
                carouselLiveData.value = true
                rvDataLiveData.value =
                    crystalDataHelper.mapSnippets(
                        timelineData.orderStatusTimelineData,
                        collapsedSectionIds,
                        sectionHelper,
                        itemStates,
                        isExpanded2,
                        selectedTabId,
                        isExpanded,
                        RVType.CRYSTAL_TIMELINE_RV,
                        shouldShowCarouselSnippet(),
                        tabId
                    )
            }

        } else if (rvActionItemData?.actionData is List<*>) {
            // Only the first element decides how the list is treated. If it is an ActionItemData,
            // every ActionItemData element is handled in order and other elements are skipped.
            // Otherwise the whole list is left to the owner.
            if ((rvActionItemData.actionData as? List<*>)?.let { getItemAt(0, it) } is ActionItemData) {
                (rvActionItemData.actionData as? List<*>)?.forEach { action ->
                    if (action is ActionItemData) {
                        handleActionItem(action, data)
                    }
                }
            } else {
                retType = false
            }
        } else {
            retType = false
        }
        // This fallback runs only when no type branch claimed the action. Deeplink, call, map,
        // tip-cart and derived-page actions reach it too, because their branches deliberately
        // return false so the owner still performs the navigation or dialog. Each case below sets
        // the result back to true to claim the action; an unmatched action type keeps false.
        if (!retType) {
            when (rvActionItemData?.actionType) {
                "enter_crystal_explorer" -> {
                    // The explorer timer is updated before the played flag is read. The branch
                    // choice below therefore sees any change the timer update makes to shared
                    // preferences for this tab.
                    updateExplorerTimer()
                    if(!SharedPrefs.getBoolean("explorer_played$tabId", false)) {
                        crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.let { timelineData ->
                            if (timelineData.orderStatusTimelineData != null) {
                                explorerVisible.value = true
                                carouselLiveData.value = true
                                val type = resId
                                val orderType = getMapTitle()
                                OrderTrackingSDK.getOrderTracking().submitTextPayloadWithDefaults(
                                    "O2CrystalExplorerTriggerEvent",
                                    tabId,
                                    type,
                                    orderType
                                )
                                rvDataLiveData.value =
                                    crystalDataHelper.mapSnippets(
                                        timelineData.orderStatusTimelineData,
                                        collapsedSectionIds,
                                        sectionHelper,
                                        itemStates,
                                        isExpanded2,
                                        selectedTabId,
                                        isExpanded,
                                        RVType.CRYSTAL_TIMELINE_RV,
                                        shouldShowCarouselSnippet(),
                                        tabId
                                    )
                            }
                        }
                    } else if((SharedPrefs.getLong("explorer_end_time$tabId", 0L) - System.currentTimeMillis()) / 1000 > 5) {
                        // The countdown resumes from the stored end time instead of restarting.
                        // With an end time 30,500 ms ahead, the integer division gives 30, so the
                        // timer snippet shows 30 seconds left. The branch above needs more than 5
                        // whole seconds remaining. With no stored end time the difference is
                        // negative and the branch is skipped.
                        if(SharedPrefs.getLong("explorer_end_time$tabId", 0L)!=0L)
                        {
                            // The timer lives in the first item of the first timeline snippet's
                            // item list. If any step of that path is missing or has another type,
                            // nothing is updated and the list below is still rebuilt.
                            val data=crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData?.let { getItemAt(0, it) }?.snippetData as? SnippetItemListResponse
                          data?.itemList?.let { getItemAt(0, it) }.let {
                              (it as? V2ImageTextSnippetType79Data)?.rightContainer?.timerData?.lastCurrentTime= (SharedPrefs.getLong("explorer_end_time$tabId", 0L)-System.currentTimeMillis())/1000
                          }
                        }
                       crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.let { timelineData ->
                            if (timelineData.orderStatusTimelineData != null) {
                                explorerVisible.value = true
                                carouselLiveData.value = true
                                rvDataLiveData.value =
                                    crystalDataHelper.mapSnippets(
                                        timelineData.orderStatusTimelineData,
                                        collapsedSectionIds,
                                        sectionHelper,
                                        itemStates,
                                        isExpanded2,
                                        selectedTabId,
                                        isExpanded,
                                        RVType.CRYSTAL_TIMELINE_RV,
                                        shouldShowCarouselSnippet(),
                                        tabId
                                    )
                            }
                        }
                    }
                }
                "claim_otof" -> {
                    // Claim and donate share one repository call; the action type string tells
                    // them apart.
                    repository.claimOtofReward(this.tabId, "claim_otof")
                    retType = true
                }
                "donate_otof" -> {
                    repository.claimOtofReward(this.tabId, "donate_otof")
                    retType = true
                }
                "mark_order_delivered" -> {
                    repository.setRequestParams(this.tabId)
                    retType = true
                }
                "dismiss_page" -> {
                    // Dismissal is forwarded through actionItemLiveData and marked handled, so the
                    // owner does not process it a second time.
                    actionItemLiveData.value = rvActionItemData
                    retType = true
                }
                "next_page_data_select_payment_method" -> {
                    // If the action data is not a NextPageDataSelectPaymentMethod, the string
                    // template sends the literal text "null" as the amount.
                    CrystalActionHandler.handleActionClick(fragmentRef?.hostActivityRef,  rvActionItemData, communicator = CrystalNoOpCommunicator(this))
                    val orderId = this.tabId
                    val resId=crystalResponseLiveData.value?.orderDetails?.resId ?: 0
                    val orderStatus= crystalResponseLiveData.value?.orderDetails?.status?.name ?: ""
                    OrderTrackingSDK.getOrderTracking().trackingCommunicator.submitTextPayloadWithDefaults(
                        "O2CrystalPayOnlineImpression",
                        orderId,
                        "${resId}",
                        orderStatus,
                        "${(rvActionItemData?.actionData as? NextPageDataSelectPaymentMethod)?.amount}"
                    )
                    retType = true
                }
            }
        }
        // True means the action was fully handled here; false means the owner must still act on
        // it.
        return retType
    }
}
