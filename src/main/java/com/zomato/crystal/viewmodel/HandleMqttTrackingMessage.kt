/*
 * Applies one MQTT tracking payload to the crystal view model's cached screen state and posts the
 * changed parts to LiveData. It works in a fixed order: the top tracker and collapsed timeline
 * texts, then the map markers, paths and smoothing flag, then the header, pill and V16 snippet
 * bottom messages chosen by identifier and state from the response's state config, and last the
 * PIP texts. Most updates change objects held in crystalResponseLiveData.value and
 * crystalMap.value in place, so each message builds on what earlier ones left behind. All
 * emissions use postValue.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.ZLatLng
import com.zomato.commons.common.Event
import com.zomato.crystal.data.MQTTStateData
import com.zomato.crystal.data.MarkerType
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.PillStateData
import com.zomato.crystal.data.StateData
import com.zomato.crystal.data.StateTypeBasedData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.crystal.type6.BottomMessageContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * Extension function to handle a single crystal tracking MQTT message.
 */
fun CrystalFragmentV2VMImpl.handleMqttTrackingMessage(payload: MqttCrystalTrackingMessagePayload) {
    // 1. Tracker V2 Updation
    val topTrackerData = crystalResponseLiveData.value?.timelineData?.topTracker
    // Both values come from the current response. If no response has loaded yet, both are null and
    // the tracker and timeline steps are skipped.
    val orderStatusTimelineData = crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData

    if (topTrackerData != null) {
        // An existing TextData is changed in place, so its color and font stay, and a null payload
        // title becomes "". Only when the tracker has no title is a new TextData built, and that
        // one can hold null.
        val titleData = topTrackerData.title?.apply {
            text = payload.orderStatusTitleV2 ?: ""
        } ?: TextData(payload.orderStatusTitleV2)

        val subTitleData = topTrackerData.subtitle?.apply {
            text = payload.orderStatusSubtitle1v2 ?: ""
        } ?: TextData(payload.orderStatusSubtitle1v2)

        // Unlike title and subtitle, the right tag text is set straight from the payload, so a
        // missing value clears it to null.
        val rightTagData = topTrackerData.rightTag?.tagText?.apply {
            text = payload.orderStatusRightTagTextV2
        } ?: TextData(payload.orderStatusRightTagTextV2)

        // The write only lands when rightTag exists. With no rightTag, a freshly built
        // rightTagData is dropped.
        topTrackerData.rightTag?.tagText = rightTagData
        var updatedTopTrackerData: CrystalSnippetDataType6? =
            if (titleData.text.isNullOrBlank() && subTitleData.text.isNullOrBlank()) {
                null
            } else {
                CrystalSnippetDataType6(
                    title = titleData,
                    subtitle = subTitleData,
                    rightTag = topTrackerData.rightTag,
                )
            }
        // Stored back into the response so later messages start from this tracker. A blank tracker
        // keeps the previous one stored.
        crystalResponseLiveData.value?.timelineData?.topTracker = updatedTopTrackerData ?: topTrackerData
        // Observers get null whenever both texts are blank, even though the stored tracker is
        // kept.
        snippetType6LiveData.postValue(updatedTopTrackerData)
    }
    if (orderStatusTimelineData != null) {
        val timelineDataType1 =
            orderStatusTimelineData.firstOrNull { it.snippetData is TimelineDataType1 }?.snippetData as? TimelineDataType1
        val timeline = timelineDataType1?.timeline?.firstOrNull { it.isCollapsedState == true }
        // The first collapsed item gets subtitle2 and the second gets subtitle3. A missing payload
        // value is passed as an empty string, not null.
        CrystalFragmentV2VMImpl.setTimelineItemText(
            timeline?.items?.let { getItemAt(0, it) },
            payload.orderStatusSubtitle2v2 ?: ""
        )
        CrystalFragmentV2VMImpl.setTimelineItemText(
            timeline?.items?.let { getItemAt(1, it) },
            payload.orderStatusSubtitle3v2 ?: ""
        )
        timelineDataType1?.let {
            // The timeline snippet is posted whenever one was found, even if it had no collapsed
            // timeline and so no text changed.
            timelineLiveData2.postValue(it)
        }
    }

    // 2. Map Markers, Paths and smoothing data updation
    val mapData = crystalMap.value
    // The smoothing flag is only overwritten when the payload carries one, so a null leaves the
    // previous setting.
    if (payload.shouldEnableSmoothening != null && mapData != null) {
        mapData.shouldSmoothenMap = payload.shouldEnableSmoothening
    }
    payload.markers?.let { mqttMarkers ->
        for (mqttMarker in mqttMarkers) {
            // Every map marker whose type matches takes the coordinates, so two markers of the
            // same type both move.
            mapData?.markers?.forEach { mapMarker ->
                if (mapMarker.type == mqttMarker.type) {
                    mapMarker.latitude = mqttMarker.latitude
                    mapMarker.longitude = mqttMarker.longitude
                    // A rider marker with polling on also sends its position as an Event, with
                    // missing coordinates sent as 0.0. Its info window fields are left alone. In
                    // every other case the info window data and flag are replaced, null included.
                    if (mqttMarker.type == MarkerType.RIDER && isPollingEnabled()) {
                        getLocationLiveData().postValue(
                            Event(
                                ZLatLng(
                                    mqttMarker.latitude ?: 0.0,
                                    mqttMarker.longitude ?: 0.0
                                )
                            )
                        )
                    } else {
                        mapMarker.infoWindowData = mqttMarker.infoWindowData
                        mapMarker.isMarkerInfoWindow =
                            mqttMarker.isMarkerInfoWindow
                    }
                }
            }
        }
    }
    payload.paths?.let { mqttPaths ->
        for (mqttPath in mqttPaths) {
            mapData?.paths?.forEach { mapPath ->
                if (mapPath.type == mqttPath.type) {
                    // Each path of a matching type takes the payload polyline, even a null one.
                    mapPath.polyline = mqttPath.polyline
                }
            }
        }
    }

    // This posts on every message, even when mapData is null or nothing changed. The padding list
    // carries over from the last posted pair, or an empty list on the first post.
    mapDataAndPadding.postValue(
        Pair(
            mapData,
            mapDataAndPadding.value?.second ?: arrayListOf()
        )
    ) // sending map with udpated paths, ,arkers, smoothening data

    //  Header and Pill data updation
    if (payload.mqttStateData != null || payload.v16 != null) { // if any of the header, pill, or generic data is present
        // mqttStateData wins, and v16 is read only when mqttStateData is null.
        val newMPData = payload.mqttStateData ?: payload.v16
        val stateConfigData =
            crystalResponseLiveData.value?.stateConfigData?.stateConfig // config contains what all data needs to be changed for each state
        newMPData?.let { mpDataV16Snippet ->
            stateConfigData?.let { stateConfig ->
                for (data in mpDataV16Snippet) {
                    val identifier = data.identifier
                    val mqttStateData = (data.data as? MQTTStateData)
                    // The first config entry with this identifier supplies the per-state styling
                    // list for the snippet.
                    val stateConfigDatum =
                        stateConfig.find { it.identifier == identifier } // overall snippet data

                    // The cast is unchecked because of type erasure. Within the list, the first
                    // entry whose state equals the payload state is used. If no entry matches,
                    // this payload entry is skipped.
                    @Suppress("UNCHECKED_CAST")
                    val finalStateConfigData =
                        (stateConfigDatum?.data as? List<StateTypeBasedData>)
                            ?.find { it.state == mqttStateData?.state }
                    if (finalStateConfigData != null) {
                        var mpItemData: CrystalSnippetDataType6? = null
                        // A null identifier or a null payload state skips the entry. An identifier
                        // other than the three below leaves mpItemData null, so nothing is posted.
                        if (identifier != null && mqttStateData?.state != null && mqttStateData != null) {
                            when (identifier) {
                                // Header and Pill related data updation
                                "HEADER_V16" -> {
                                    val hData =
                                        (finalStateConfigData.data as? StateData)
                                    val headerDataNew =
                                        crystalResponseLiveData.value?.headerData
                                    if (hData != null && headerDataNew != null) {
                                        // Title and subtitle fall back to the current header text
                                        // when the payload omits them. subtitle2 and subtitle3
                                        // below take the payload value as-is, null included.
                                        // Colors and fonts always come from the state config.
                                        headerDataNew.title = TextData(
                                            text = mqttStateData.title
                                                ?: headerDataNew.title?.text,
                                            color = hData.titleColor,
                                            font = hData.titleFont
                                        )
                                        headerDataNew.subtitle = TextData(
                                            text = mqttStateData.subtitle
                                                ?: headerDataNew.subtitle?.text,
                                            color = hData.subtitle1Color,
                                            font = hData.subtitle1Font
                                        )
                                        headerDataNew.subtitle2 = TextData(
                                            text = mqttStateData.subtitle2,
                                            color = hData.subtitle2Color,
                                            font = hData.subtitle2Font
                                        )
                                        headerDataNew.subtitle3 = TextData(
                                            text = mqttStateData.subtitle3,
                                            color = hData.subtitle3Color,
                                            font = hData.subtitle3Font
                                        )
                                        // The pill is only restyled when the header config lists
                                        // the pill state that the payload reports.
                                        val pillState =
                                            hData.pillConfig?.find { mqttStateData.pillData?.state == it.state }

                                        if (pillState != null) {
                                            headerDataNew.headerPillData?.let {
                                                it.pillNewState = mqttStateData.pillData?.state
                                                it.bgColor = hData.pillBGColor
                                                it.separatorColor = hData.pillSeparatorColor
                                                val pillConfigData =
                                                    (pillState.data as? PillStateData)
                                                if (pillConfigData != null) {
                                                    it.leftData = pillConfigData.leftData
                                                    it.rightData = pillConfigData.rightData
                                                    // leftData and rightData are now the same instances
                                                    // held by the pill config, so overwriting their
                                                    // title text also changes the config. A later
                                                    // message that omits the title falls back to this
                                                    // text.
                                                    it.rightData?.titleData?.text =
                                                        mqttStateData.pillData?.rightTitle
                                                            ?: pillConfigData.rightData?.titleData?.text
                                                    it.leftData?.titleData?.text =
                                                        mqttStateData.pillData?.leftTitle
                                                            ?: pillConfigData.leftData?.titleData?.text
                                                }
                                            }
                                        }
                                        headerDataNew.bgColor = hData.bgColor
                                        // The background image is always replaced by the payload
                                        // value, so a missing image clears it.
                                        headerDataNew.bgImage = mqttStateData.bgImage
                                        headerDataNew.isStatusBarTextColorLight =
                                            hData.isStatusBarLight
                                        headerDataNew.refreshButtonData?.let {
                                            it.bgColor =
                                                hData.refreshButtonBGColor
                                                    ?: it.bgColor
                                            // The icon code is kept. Only the color is overridden,
                                            // and only when the config provides one.
                                            it.prefixIcon = IconData(
                                                code = it.prefixIcon?.code,
                                                color = hData.refreshButtonIconColor
                                                    ?: it.prefixIcon?.color
                                            )
                                            it.refreshAlertTitle =
                                                TextData(
                                                    text = it.refreshAlertTitle?.text,
                                                    color = hData.refreshButtonIconColor
                                                        ?: it.refreshAlertTitle?.color,
                                                    font = it.refreshAlertTitle?.font
                                                )
                                            it.infoAlertTitle =
                                                TextData(
                                                    text = it.infoAlertTitle?.text,
                                                    color = hData.refreshButtonIconColor
                                                        ?: it.infoAlertTitle?.color,
                                                    font = it.infoAlertTitle?.font
                                                )
                                        }
                                        // The header object was changed in place above and is then
                                        // passed back through setHeaderData.
                                        setHeaderData(headerDataNew)
                                    }
                                }
                                // #END updation for header or pill data specifically

                                // Rider V16 snippet bottom message
                                "RIDER_V16" -> {
                                    val mpData =
                                        (finalStateConfigData.data as? StateData)
                                    if (mpData != null) {
                                        // The snippet is found in the response items by its
                                        // identifier and changed in place. If it is absent or is
                                        // not a CrystalSnippetDataType6, mpItemData stays null and
                                        // nothing is notified.
                                        mpItemData =
                                            (crystalResponseLiveData.value?.items?.find { it.snippetConfig?.identifier == "RIDER_V16" })?.snippetData as? CrystalSnippetDataType6
                                        mpItemData?.bottomMessageContainer =
                                            BottomMessageContainer(
                                                title =
                                                    TextData(
                                                        mqttStateData.title,
                                                        mpData.titleColor,
                                                        mpData.titleFont
                                                    ),
                                                bgColor = mpData.bgColor,
                                                border = mpData.border
                                            )
                                    }
                                }
                                // Restaurant V16 snippet bottom message
                                "RESTAURANT_V16" -> {
                                    val mpData =
                                        (finalStateConfigData.data as? StateData)

                                    if (mpData != null) {
                                        // This mirrors the rider branch. The bottom message title
                                        // takes the payload title with the config's color and
                                        // font, and the background and border come from the
                                        // config.
                                        mpItemData =
                                            (crystalResponseLiveData.value?.items?.find { it.snippetConfig?.identifier == "RESTAURANT_V16" })?.snippetData as? CrystalSnippetDataType6
                                        mpItemData?.bottomMessageContainer =
                                            BottomMessageContainer(
                                                title =
                                                    TextData(
                                                        mqttStateData.title,
                                                        mpData.titleColor,
                                                        mpData.titleFont
                                                    ),
                                                bgColor = mpData.bgColor,
                                                border = mpData.border
                                            )
                                    }
                                }
                            }
                            // Only the rider and restaurant branches assign mpItemData, so a
                            // header update posts no item change here.
                            if (mpItemData != null) {
                                notifyItemChange.postValue(Event(mpItemData))
                            }
                        }
                    }
                }
            }
        }
    }

    //PIP Data bottom container title and subtitle only
    if (payload.pipData != null) {
        // Only existing text objects are updated. If the PIP data has no bottom container, title
        // or subtitle, that write is skipped, but updatePip still runs.
        crystalResponseLiveData.value?.pipData?.bottomContainer?.title?.text =
            payload.pipData.title
        crystalResponseLiveData.value?.pipData?.bottomContainer?.subtitle?.text =
            payload.pipData.subtitle
        updatePip(crystalResponseLiveData.value)
    }
}
