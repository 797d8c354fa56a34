package com.application.zomato.newRestaurant.domain.presenters

import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact

// Carries the rating and review id chosen when it was built
class ReviewSubmitRunnable(
    private val interaction: RestaurantAdapterInteractionImpl,
    private val restaurantCompact: StrippedRestaurantCompact,
    private val rating: Double,
    private val userReviewId: String?,
    private val triggerIdentifier: String?,
) : Runnable {

    override fun run() {
        // Skipped when restaurantPresenter is null. A null userReviewId is passed through
        // unchanged.
        interaction.restaurantPresenter?.updateRating(
            restaurantCompact.resId,
            rating,
            userReviewId,
            triggerIdentifier,
        )
    }
}
