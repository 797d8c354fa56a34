/*
 * Callbacks for the three review actions offered by ReviewOptionBottomSheet.
 */
package com.zomato.library.mediakit.reviews.display.view

interface ReviewOptionListener {
    fun onEditReview()
    fun onDeleteReview()

    fun onReportReview()

}
