/*
 * Takes non-null recommendation data and asks the fragment's navigator to show it.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartOosRecommendationData
import kotlin.jvm.internal.Lambda

/*
    Shows the out of stock recommendation while the host activity is still alive.
 */
internal class OosRecommendationHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<CartOosRecommendationData, Unit> {
    override fun invoke(cartOosRecommendationData: CartOosRecommendationData) {
        // When there is no activity, or the activity is finishing or destroyed, the navigator is
        // not called and the data is dropped.
        fragment.supportFragmentManager
            ?.also { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    fragment.navigator.showOosRecommendation(cartOosRecommendationData)
                }
            }
    }
}
