/*
 * Lists what the map part of the crystal page's view model exposes. It sends one-shot Event
 * signals to open Google Maps with MapActionData, to animate the map scale from 2x to 1x and to
 * reset the map. It also exposes state streams for map visibility, the delivery background, and
 * map data paired with padding values. Callbacks bring map load, drag and click actions back in.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData

import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.MapActionData

import java.util.ArrayList

interface CrystalMapEvents {
    val openGoogleMapsEvent: LiveData<Event<MapActionData?>>
    val animateMapScale2xTo1x: LiveData<Event<Boolean>>
    val resetMapLiveData: LiveData<Event<Boolean>>
    val shouldShowMap: LiveData<Boolean>
    val deliveryBgDataBottomPadding: Int
    val deliveryBgLiveData: LiveData<DeliveryBgData?>
    val mapDataAndPaddingLiveData: LiveData<Pair<MapData?, ArrayList<Int>?>?>
    fun onMapLoadedCallBackReceived(onScreen: Boolean)
    /** Called for each touch the map passes on while the user drags it. */
    fun onMapDragged()
    fun handleClickActionUsingInteractionHandler(action: ActionItemData?)
}
