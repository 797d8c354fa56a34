/*
 * When invoked, clears the view model's ctaButtonsHidden flag and notifies data binding that one
 * property changed.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

internal class HideCtaButtonsAction(private val viewModel: EditorialReviewViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.ctaButtonsHidden = false
        viewModel.notifyPropertyChanged(86)
    }
}
