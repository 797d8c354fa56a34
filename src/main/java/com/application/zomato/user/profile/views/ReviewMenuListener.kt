/*
 * Acts on the option menu of a single review shown in a FeedListFragment. Editing hands the host
 * activity, the review and its restaurant id to the order SDK's listener. Deleting opens a custom
 * alert dialog, whose message is passed through the builder's extras.
 */
package com.application.zomato.user.profile.views

import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder
import com.zomato.library.mediakit.reviews.display.view.ReviewOptionListener
import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import com.zomato.zdatakit.restaurantModals.Review

class ReviewMenuListener(val fragment: FeedListFragment, val review: Review)
    : ReviewOptionListener {

    override fun onEditReview() {
        val activity = fragment.activity
        val restaurantId = review.restaurant.id
        // Returns early when the fragment has no activity. If the SDK has no listener, the safe
        // call skips showing the review.
        OrderSDK.getInstance().orderSdkListener?.showReview(activity ?: return, restaurantId, review)
    }

    override fun onDeleteReview() {
        // requireActivity throws if the fragment is not attached, so this must run while the
        // fragment is on screen.
        val dialogBuilder = ZCustomAlertDialog.Builder(fragment.requireActivity())
        dialogBuilder.extras.putString("message", fragment.getString(R.string.delete_review_dialog_message))
        dialogBuilder.setPositiveText(R.string.delete_text)
        dialogBuilder.setNegativeText(R.string.discard)
        dialogBuilder.listener = object : ZCustomAlertDialog.Listener {
            override fun onPositiveClicked(dialog: ZCustomAlertDialog?) {
                dialog?.dismiss()
            }

            override fun onNegativeClicked(dialog: ZCustomAlertDialog?) {
                dialog?.dismiss()
                ReviewTagPillBinder.deleteReview(review.reviewId)
            }
        }
        dialogBuilder.show()
    }

    override fun onReportReview() {
    }
}
