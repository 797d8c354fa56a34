/*
 * Runs one of three click behaviours picked by the integer type, with the four untyped constructor
 * values cast to whatever that branch needs. Type 0 detaches an overlay frame from its parent and
 * unhooks its layout listener from the anchor. Type 1 handles a referral scratch card button tap
 * and records the chosen card. Any other type tracks and forwards a cart delivery instruction
 * action. Each branch casts without checks, so a caller must pass values of the expected types in
 * the expected slots or the click throws a ClassCastException.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView

class ClickActionListener(
        private val host: Any?,
        private val view: Any?,
        private val data: Any?,
        private val extra: Any?,
        private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val parentView = host as ViewGroup?
                val grandParentFrameLayout = view as FrameLayout
                val viewHost = data as AnchoredMessage
                val globalLayoutListener = extra as LayoutPositionListener
                parentView?.removeView(grandParentFrameLayout)
                // The listener is also removed from the anchor's observer, so it stops reacting to
                // layout passes once the overlay frame is gone.
                viewHost.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
            1 -> {
                val fragment = host as ReferralScratchCardFragment
                val buttonData = view as ButtonData?
                val actionData = data as ActionItemData
                val thisView = extra as ZButton
                // Falls back to the button's context when there is no activity or the action was not handled
                fragment.activity?.let {
                    OrderingUtils.orderingHost?.handleItemAction(it, actionData, null)
                } ?: run {
                    OrderingUtils.orderingHost?.handleItemAction(thisView.context, actionData, null)
                }
                // Only the first tracking entry is read. Its commonPayload is stringified into
                // selectedCardId, and the id is left unchanged when the button data, the list or
                // the payload is missing.
                buttonData?.trackingDataList?.firstOrNull()?.commonPayload?.let { fragment.selectedCardId = it.toString() }
                UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
            }
            else -> {
                val buttonData = host as ButtonData
                val objectItemView = view as CartDeliveryInstructionView
                val objectItemData = data as CartDeliveryInstructionData
                val actionData = extra as ActionItemData
                if (!buttonData.disableClickTracking()) {
                    // Click tracking through the shared UI kit provider
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData)
                }
                objectItemView.interaction?.onInstructionActionClicked(objectItemData, actionData)
            }
        }
    }

}
