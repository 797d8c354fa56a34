/*
 * Handles taps on the map's end button. The button's click action, when present, goes to the
 * action handler. The tap is then tracked with the fragment's init config and current coordinates,
 * even when no button or action exists.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments

import android.view.View

import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.zomato.ui.atomiclib.utils.ActionHandler

internal class EndButtonClickListener(
    private val mapData: GetPageDataResponse.Success.MapData,
    private val fragment: NewUserLocationFragment,
    private val actionHandler: ActionHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        mapData.endButton?.clickAction?.let { actionHandler.handleClickAction(it) }
        fragment.tracker.trackButtonTap(
            mapData.endButton,
            fragment.initConfig,
            fragment.viewModel.uiState.currentLatLng,
        )
    }
}
