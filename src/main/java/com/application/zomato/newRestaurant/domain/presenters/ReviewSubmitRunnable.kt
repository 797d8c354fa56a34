package com.application.zomato.newRestaurant.domain.presenters

import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import kotlin.jvm.internal.Ref

// Reads the captured rating and review id at the time it runs
class ReviewSubmitRunnable(
    private val interaction: RestaurantAdapterInteractionImpl,
    private val restaurantCompact: StrippedRestaurantCompact,
    private val rating: Ref.DoubleRef,
    private val userReviewId: Ref.ObjectRef<String?>,
    private val triggerIdentifier: String,
) : Runnable {

    override fun run() {
        // Skipped when restaurantPresenter is null. A null userReviewId.element is passed through
        // unchanged.
        interaction.restaurantPresenter?.updateRating(
            restaurantCompact.resId,
            rating.element,
            userReviewId.element,
            triggerIdentifier,
        )
    }
}
