/*
 * Cancels a visit unlock while its progress animation is still running. A tap detaches this
 * listener, stops the progress bar, hides the overlay container and sets the list back to
 * activity.visibleAlpha. It then shows the button item at itemPosition again and removes the view
 * model's unlock button holder from the adapter. Last, it sends a cancel analytics event keyed by
 * the repository's visit id, with the city id as extra.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.View
import android.widget.ProgressBar
import com.application.zomato.databinding.AppBarBottomSheetBinding
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowAdapter
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewData
import com.zomato.ui.atomiclib.atom.ZButton

class CancelUnlockClickListener(
    private val activity: GoldUnlockActivity,
    private val button: ZButton,
    private val progressBar: ProgressBar?,
    private val itemPosition: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // UnlockAnimationListener unlocks the visit only while buttonEnabled is false, so
        // setting it here stops that unlock when the animation ends.
        activity.buttonEnabled = true
        // With the listener removed, later taps on this button do nothing until another listener
        // is set.
        button.setOnClickListener(null)
        // A null progress bar skips this step, and the rest of the cancel still runs.
        progressBar?.clearAnimation()
        (activity.binding as AppBarBottomSheetBinding).container.visibility = View.GONE
        (activity.binding as AppBarBottomSheetBinding).recyclerView.alpha = activity.visibleAlpha

        (activity.viewModel as UnlockFlowViewModel).let { viewModel ->

            // Show the clicked button again and drop the unlock button item from the list
            val buttonData2 = getOrNull(itemPosition, (viewModel.createAdapter() as UnlockFlowAdapter).items) as? ZButtonViewData
            // The item is shown again and the holder is removed only when the item at itemPosition
            // is a ZButtonViewData.
            buttonData2?.let {
                buttonData2.visibility = View.VISIBLE

                // A negative itemPosition leaves the unlock button holder in the list.
                if (itemPosition >= 0) {
                    // If the view model has no unlockButtonHolder, nothing is removed.
                    viewModel.unlockButtonHolder?.let { unlockButtonHolder ->
                        (viewModel.createAdapter() as UnlockFlowAdapter).removeItem(unlockButtonHolder)
                    }
                }
            }

            CustomEventMetric.createEvent().apply {
                eventName = "GoldUnlockFlowUnlockCancelled"
                label = "GoldUnlockFlow"
                entityId = viewModel.repository.visitId.toString()
                extra = viewModel.repository.cityId.toString()
            }.send()
        }
    }
}
