/*
 * Handles taps on a state-driven button. It runs the button's click action, if any, through the
 * action handler, then records the tap with the fragment's tracker, init config and current map
 * position.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments

import android.view.View

import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.ButtonState
import com.zomato.ui.atomiclib.utils.ActionHandler

internal class ActionButtonClickListener(
    private val state: ButtonState,
    private val fragment: NewUserLocationFragment,
    private val actionHandler: ActionHandler
) : View.OnClickListener {
    override fun onClick(v: View?) {
        state.buttonData?.clickAction?.let { actionHandler.handleClickAction(it) }
        fragment.tracker.trackButtonTap(
            state.buttonData,
            fragment.initConfig,
            fragment.viewModel.uiState.currentLatLng,
        )
    }
}
