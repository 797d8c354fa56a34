/*
 * Declares the map side of the crystal view model. It covers map data with paddings, centre, zoom,
 * route, markers, loading, map state, delivery background data and one-shot scale, reset and
 * external-map events. Commands open an external map, update the timeline, and reset, refresh or
 * hide the map.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.Event
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.MapActionData
import kotlin.Pair
import kotlin.Triple

interface CrystalMapContract {
    val deliveryBgDataBottomPadding: Int
    /**
     * Latitude and longitude arrive as Strings.
     */
    fun openMapIntent(resLat:String,resLong:String)
    /**
     * The Triple orders its values like updateDeliveryBackground's arguments: background id,
     * DeliveryBgData2, info visibility.
     */
    val deliveryBgLiveData: LiveData<Triple<Int?, DeliveryBgData2?, Int?>>
    fun updateDeliveryBackground(resBgId:Int?, data: DeliveryBgData2, infoVisibility: Int?)
    /**
     * rvData and the listener default to null, so the method can be called with just the action.
     */
    fun handleMapAction(actionItemData: ActionItemData?, rvData: UniversalRvData? = null, actionAction: ApiCallActionListener? = null)
    fun getMapCenterLiveData(): MutableLiveData<Void>
    fun getShouldShowMap(): LiveData<Boolean>
    /**
     * Pairs nullable map data with a list of Int paddings.
     */
    val mapDataAndPaddingLiveData: LiveData<Pair<MapData?, ArrayList<Int>>>
    fun getMapZoomLiveData(): MutableLiveData<com.zomato.crystal.data.TimelineDataV2>
    fun getRouteLiveData(): MutableLiveData<*>
    fun getMapMarkerLiveData(): MutableLiveData<Int>
    fun getMapLoadingLiveData(): MutableLiveData<Boolean>
    fun updateExplorerTimeline(data: UpdateExplorerTimelineStatesActionData)
    val animateMapScale2xTo1x: LiveData<Event<Boolean>>
    val openGoogleMapsEvent: LiveData<Event<MapActionData>>
    fun getMapStateLiveData(): MutableLiveData<*>
    val resetMapLiveData: LiveData<Event<Boolean>>

    val crystalMapLiveData: LiveData<MapData>
    fun getResId():String?
    fun getMapTitle():String
    fun getPageId():String
    fun resetMapView()
    fun refreshMap()
    fun hideMap()

    @Throws(InitializationException::class)
    fun onMapLoadedCallBackReceived(isLoaded: Boolean)
}
