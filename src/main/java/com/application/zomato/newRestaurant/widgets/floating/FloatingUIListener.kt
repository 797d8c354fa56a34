/*
 * Callbacks the floating bar fires when the user taps one of its actions.
 */
package com.application.zomato.newRestaurant.widgets.floating

interface FloatingUIListener {
    fun onCallClicked()
    fun onDirectionsClicked()
    fun onShareClicked()
    fun onBookmarkClicked()
    fun onAddPhotoClicked()
    fun onOptionClicked()
    fun onAddReviewClicked()
}
