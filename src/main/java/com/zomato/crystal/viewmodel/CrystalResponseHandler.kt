/*
 * Applies one CrystalResponseV2 resource to the view model. On the first call it logs page-view
 * analytics. It then updates the theme spacing, bottom-sheet peek, header, blocker items, map or
 * delivery background, snippet lists, timeline and footer. The view model's fields peekRatio,
 * themeVersion, tabId and emptyItems are both read and rewritten here, and tabId is updated before
 * the list builders and rider tracking read it. Most updates assign LiveData.value, so invoke must
 * run on the main thread. It ends either by opening the order summary or by clearing the loading
 * UI and passing the data to handleErrorState.
 */
package com.zomato.crystal.viewmodel

import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.BusinessType
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.OpenOrderSummaryAction
import com.zomato.crystal.data.OrderEtaRequest
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.CrystalActionHandler2
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.GeoUtils
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class CrystalResponseHandler(val vm: CrystalFragmentV2VMImpl, val resource: Resource<CrystalResponseV2>) : () -> Unit {
    override fun invoke() {
        val data = resource.data
        // pageViewTracked makes this analytics block fire once per view model. Its values come
        // from crystalResponseLiveData, not from this resource.
        if (!vm.pageViewTracked) {
            val tabId = vm.tabId
            val resId = vm.crystalResponseLiveData.value?.orderDetails?.resId
            val orderStatus = vm.crystalResponseLiveData.value?.orderDetails?.status?.name
            val businessType = vm.crystalResponseLiveData.value?.orderDetails?.businessType
            val isCacheData = vm.crystalResponseLiveData.value?.isOfflineData

            val isTakeAway = businessType == BusinessType.TAKEAWAY


            // Takeaway orders log PUCrystalPageViewed. Every other business type, including null,
            // logs O2CrystalPageViewed.
            val eventName = if (isTakeAway) "PUCrystalPageViewed" else "O2CrystalPageViewed"

            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                OrderTrackingSDK.orderTracking,
                text1 = eventName,
                text2 = tabId,
                text3 = resId.toString(),
                text4 = orderStatus ?: "",
                text5 = if (isCacheData == true) "cached" else "fresh"
            )

            OrderTrackingSDK.orderTracking.sendCleverTapEvent(
                "Crystal_Page_Viewed",
                hashMapOf(
                    "Order_Status" to (orderStatus ?: ""),
                    "TAB_ID" to tabId,
                    "Restaurant_ID" to (resId ?: ""),
                    "Page" to "Crystal"
                )
            )

            vm.pageViewTracked = true
        }

        // While themeVersion is null the spacing is always pushed, even if crystalType is also
        // null. After that, only a change of crystalType pushes it again.
        val shouldSendSwatchObservable = vm.themeVersion == null
        val newTheme = data?.stateConfigData?.crystalType
        if (shouldSendSwatchObservable || newTheme != vm.themeVersion) {
            vm.themeVersion = newTheme
            // Type v17 gets the base spacing dimension. Any other type, or none, gets femto.
            vm.integerLiveData.value = if (vm.themeVersion == "v17") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
        }
        // The nullable equals returns false for missing data, so expand-on-load is posted only for
        // an exact, case-sensitive "v17".
        if (data?.stateConfigData?.crystalType.equals("v17", false)) {
            vm.getExpandOnLoadLiveData().postValue(Unit)
        }

        // The peek ratio comes from mapData, then deliveryBgData, and otherwise defaults to 0.5.
        // The change is measured before peekRatio is overwritten, so going from 0.5 to 0.6 sets
        // shouldUpdatePeek to true.
        val newPeek = data?.mapData?.anchorHeight ?: data?.deliveryBgData?.anchorHeight ?: .5
        val shouldUpdatePeek = newPeek != vm.peekRatio
        vm.peekRatio = newPeek

        // A response without orderDetails keeps the previous tab id.
        vm.tabId = data?.orderDetails?.tabId ?: vm.tabId
        data?.headerData?.let(vm::setHeaderData)

        // emptyItems is cleared and refilled on every response, so blocker items never pile up.
        // The list is published only while the empty state is shown.
        vm.emptyItems.clear()
        data?.blockerItems?.let(vm.emptyItems::addAll)
        if (vm.isEmptyStateShown) {
            vm.blockerItemsLiveData.value = vm.emptyItems
        }

        // The layout event is sent only when interaction is not blocked or the peek changed. Its
        // first flag means neither map nor delivery background is present. Its second flag means
        // resolveAspectRatio returned null.
        if (vm.isInteractionBlocked.not() || shouldUpdatePeek) {
            if (data?.mapData == null && data?.deliveryBgData == null) {
                vm.pairEventLiveData.value = Event(Pair(true, true))
            } else {
                vm.pairEventLiveData.value = Event(Pair(false,
                    CrystalFragmentV2VMImpl.resolveAspectRatio(data?.deliveryBgData) == null))
            }
        }

        val mapData = data?.mapData
        if (mapData != null) {
            vm.getShouldShowMap().value = true
            vm.crystalMap.value = mapData

            // GeoUtils.enabled is set through the type rather than an instance. It takes this
            // response's smoothing flag, or false when the flag is absent.
            GeoUtils.enabled = mapData.shouldSmoothenMap ?: false

            // The map scale animation runs only while interaction is not blocked.
            if (vm.isInteractionBlocked.not()) {
                vm.animateMapScale.value = Event(true)
            }

            val tabId = vm.tabId
            val riderDetails = mapData.riderDetails
            // Missing rider coordinates fall back to 0.0. Only the first path's polyline is sent,
            // and it is empty if there is no path.
            val riderLatitude = riderDetails?.latitude ?: .0
            val riderLongitude = riderDetails?.longitude ?: .0
            val encodedPath = mapData.paths?.firstOrNull()?.polyline ?: ""

            val shouldSmoothenMap = mapData.shouldSmoothenMap ?: false

            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                OrderTrackingSDK.orderTracking,
                "riderTracking",
                tabId,
                "ZOMATO_ANDROID_ORDER_DETAILS",
                OrderTrackingSDK.gson.toJson(OrderEtaRequest(
                    "",
                    riderLatitude.toString(),
                    riderLongitude.toString(),
                    encodedPath,
                    "",
                    shouldSmoothenMap
                ))
            )
            vm.getBottomSheetTopGradientData().value = mapData.bottomGradientData
            // Ping analytics start only when the tracking data has a pingId, recorded as received
            // at the rider's position.
            riderDetails?.trackingData?.pingId?.let { pingId ->
                OrderTrackingSDK.orderTracking.analyticsTracker.initialize(
                    pingId = pingId,
                    pingStatus = "received",
                    latitude = riderLatitude,
                    longitude = riderLongitude,
                    rejectionReason = null,
                )
            }
        } else {
            // Without map data, the map is hidden and the top gradient is cleared.
            vm.getShouldShowMap().value = false
            vm.getBottomSheetTopGradientData().value = null
        }

        // A null items list leaves the bottom sheet unchanged. Otherwise the list is rebuilt from
        // the current collapse, expansion, tab and switch state and paired with
        // isInteractionBlocked.
        data?.items?.let { rvData ->
            vm.rvItemsWithVisibility.value = Pair(vm.isInteractionBlocked,
                vm.crystalDataHelper.createSnippetList(
                    rvData, vm.collapsedSectionIds, vm.sectionHelper, vm.itemStates, vm.isExpanded2,
                    vm.selectedTabId, vm.isExpanded, RVType.CRYSTAL_BOTTOMSHEET_RV, vm.shouldShowCarouselSnippet(), vm.cachedItems2,
                    vm.emptyItems, vm.tabId, vm.switchStates))
        }

        // The top tracker and footer are overwritten even with null, while the blurred image
        // updates only when one is present.
        vm.snippetType6LiveData.value = data?.timelineData?.topTracker
        data?.timelineData?.blurTimelineImage?.let(vm.imageLiveData::setValue)
        vm.footerLiveData.value = data?.timelineData?.footerData

        vm.updateExplorerTimer()

        // A missing timeline empties the timeline list instead of keeping the old snippets.
        data?.timelineData?.orderStatusTimelineData?.let {
            vm.itemsLiveData.value = CrystalInstructionMapper.mapSnippets(
                vm.crystalDataHelper,
                it,
                vm.collapsedSectionIds,
                vm.sectionHelper,
                vm.itemStates,
                vm.isExpanded2,
                vm.selectedTabId,
                vm.isExpanded,
                RVType.CRYSTAL_TIMELINE_RV,
                vm.shouldShowCarouselSnippet(),
                vm.tabId
            )
        } ?: run { vm.itemsLiveData.value = emptyList() }

        // Map data takes precedence, so the delivery background is published only when there is no
        // map.
        if (data?.mapData != null) {
            vm.deliveryBgDataLiveData.value = null
        } else {
            vm.deliveryBgDataLiveData.value = data?.deliveryBgData
        }

        // The summary is opened with the order details held in the repository's live data, not in
        // this resource. In that branch the loading cleanup below does not run.
        if (data?.orderDetails?.showOrderSummary == true) {
            val hostActivity = vm.fragmentRef?.hostActivityRef
            val stateChangeModel = vm.repository.crystalResponseLiveData.value?.data
            val orderSummaryActionData = stateChangeModel?.orderDetails
            val actionData = OpenOrderSummaryAction(orderSummaryActionData)
            CrystalActionHandler2.handleActionClick(hostActivity, ActionItemData(
                actionData = actionData))
        } else {
            // Loading ends here: both overlays reset to type 0, shimmer and refresh stop, and then
            // handleErrorState receives the data, which may be null.
            vm.boolEventThreeLiveData.value = Event(true)
            vm.overlayData.value = NitroOverlayData().apply { overlayType = 0 }
            vm.overlayData2.value = NitroOverlayData().apply { overlayType = 0 }
            vm.showShimmer.value = false
            vm.isRefreshing.value = false
            vm.handleErrorState(resource.data)
        }
    }
}
