/*
 * Observer that, for kind 0, applies a Nitro overlay state to the fragment, and for any other kind
 * opens the feedback screen from a post-order review action paired with an order id.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.helpers.FeedbackMapParser
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

class OverlayFeedbackObserver(private val fragment: ZPayDiningStatusFragment, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.apply {
                    val data = value as NitroOverlayData
                    nitroOverlay?.setItem(data)
                    // The bottom button shows only while overlayType is 0, and overlayType 1 also
                    // empties the list.
                    bottomButton?.visibility = if (data.overlayType != 0) View.GONE else View.VISIBLE
                    if (data.overlayType == 1) {
                        adapter.clearItems()
                    }
                }
            }
            else -> {
                fragment.apply {
                    // The pair carries the review action first and the order id second, and a null
                    // action opens nothing.
                    val pair = value as Pair<*,*>
                    val data = pair.first as PostOrderReviewActionData?
                    if (data != null) {
                        // A second element that is not an Int gives a null order id instead of
                        // failing the cast.
                        val orderId = pair.second as? Int
                        val feedbackData = FeedbackInitModel(
                            orderId,
                            null,
                            FeedbackMapParser.parseStringMap(data.postbackParams)
                        )
                        // requireContext throws if the fragment is not attached when this fires.
                        startActivity(
                            FeedbackActivity.createIntent(
                                requireContext(),
                                feedbackData
                            )
                        )
                    }
                }
            }
        }
    }
}
