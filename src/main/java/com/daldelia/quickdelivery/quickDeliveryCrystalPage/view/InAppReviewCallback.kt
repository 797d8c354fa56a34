/*
 * Supplies a review callback whose completion handler takes no action.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.util.inappreview.ReviewCallbackHolder

class InAppReviewCallback : ReviewCallbackHolder.ReviewCallback {
    override fun onComplete() {
    }
}
