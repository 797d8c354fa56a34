/*
 * Applies UI values from LiveData to ConfirmLocationFragment: the toast, the save button and its
 * shine animation, the shimmer title, the map footer and loader, and the bottom sheet. The kind
 * given at construction picks one branch. Before the save button is updated, the save-button
 * branch runs any pending view-model action, unless the fragment's init model marks this as the
 * initial launch. It then decides whether to play the shine slide or hide it.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.Observer

class ConfirmLocationUiObserver(val fragment: ConfirmLocationFragment, val kind: Int) :
    Observer<Any?> {
    /**
     *
     * 0: Handling Toast text
     * 1: Handling save button data and shine
     * 2: Resetting location change event
     * 3: Handling shimmer title text
     * 4: Handling map footer
     * 5: Handling map loader
     * else: Handling bottom sheet
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val text = data as String?
                if (text != null && fragment.isAdded) {
                    KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                    Toast.makeText(fragment.context, text, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val buttonData = data as ButtonData?
                if (fragment.viewModel.hasPendingAction()) {
                    val serializable = fragment.arguments?.getSerializable("init_model")
                    if (!(serializable as ConfirmLocationFragment.InitModel).isInitialLaunch) {
                        fragment.viewModel.performPendingAction()
                    }
                }
                fragment.binding.buttonSaveAddress.setButtonData(buttonData)
                // The shine plays only when both GlowAnimations checks pass, the second keyed by
                // confirm_location. The current time goes to setDelay before the slide starts, and
                // the returned animator is kept on the view model as pinAnimator.
                if (GlowAnimations.isInactiveLongEnough(fragment.viewModel.getRequestId()) &&
                    GlowAnimations.isGlowAllowed("confirm_location")
                ) {
                    fragment.viewModel.setDelay(System.currentTimeMillis())
                    fragment.viewModel.pinAnimator = (
                        GlowAnimations.startSlideAnimation(
                            fragment.binding.shine,
                            GlowAnimations.repeatCount,
                            GlowAnimations.inactiveDelaySeconds,
                            "confirm_location",
                            buttonData!!.text
                        )
                    )
                } else {
                    fragment.binding.shine.visibility = View.GONE
                }
            }
            // Sets the location event back to null, whatever value this observer received.
            2 -> fragment.viewModel.getLocationEvent().value = null
            3 -> fragment.binding.shimmerView.findViewById<ZTextView>(R.id.title1).text = data as String?
            4 -> (data as LocationMapFooter?)?.let { fragment.listener?.get()?.locationLiveData?.value = it }
            5 -> {
                val visible = data as Boolean?
                if (visible != null) {
                    fragment.listener?.get()?.locationSearchViewModel?.setMapLoading(visible)
                }
            }
            else -> fragment.setupBottomSheet()
        }
    }
}
