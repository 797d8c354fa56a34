/*
 * Handles the delete-review dialog: the positive button only closes it, while the negative button
 * closes it and deletes the review with reviewId.
 */
package com.library.zomato.ordering.feed.util

import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder
import com.zomato.ui.android.dialogs.ZCustomAlertDialog

class ReviewDeleteDialogListener(val reviewId: Int) : ZCustomAlertDialog.Listener {

    override fun onPositiveClicked(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
    }

    override fun onNegativeClicked(dialog: ZCustomAlertDialog?) {
        dialog?.dismiss()
        ReviewTagPillBinder.deleteReview(reviewId)
    }

}
