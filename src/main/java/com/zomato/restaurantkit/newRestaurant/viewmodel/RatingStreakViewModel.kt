/*
 * Turns ResRatingStreakData into at most eight RatingStreakItemViewModels and a visibility flag,
 * then notifies observers. setItem caps the count before it builds anything. As a result, each
 * item's totalCount, visibleCount and streakVisibility all agree with the number of items built.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.restaurantkit.newRestaurant.data.RatingStreak
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class RatingStreakViewModel : RecyclerItemViewModel<Any?>() {

    var streakData: ResRatingStreakData? = null
    var streakItems: ArrayList<RatingStreakItemViewModel>? = null
    var visibleCount: Int = 0
    /** View.VISIBLE while there are streaks to show, else View.GONE; the tip binding reads it. */
    @JvmField var streakVisibility: Int = View.GONE

    override fun setItem(item: Any?) {
        streakData = item as ResRatingStreakData?
        visibleCount = streakData?.ratingStreakArray?.size ?: 0
        // Cap examples: 11 streaks give 8, 3 give 3, and a null array gives 0 and View.GONE.
        visibleCount = Math.min(visibleCount, TOTAL_STREAK_ITEMS_VISIBLE)
        streakVisibility = if (visibleCount > 0) View.VISIBLE else View.GONE
        streakData?.run {
            ratingStreakArray?.takeIf { it.isNotEmpty() }?.let { ratingStreakArrayLocal ->
                streakItems = ArrayList()
                ratingStreakArrayLocal.forEachIndexed { index, streak ->
                    if (index < TOTAL_STREAK_ITEMS_VISIBLE) {
                        // A missing rating becomes 0.0, and every item receives the capped count
                        // rather than the full array size.
                        streakItems?.add(RatingStreakItemViewModel(streak.rating ?: 0.0, visibleCount, index, streak.colorData))
                    }
                }
            }
        }
        notifyChange()
    }

    companion object {
        /**
         * Upper bound on the streak items that are built and counted.
         */
        private const val TOTAL_STREAK_ITEMS_VISIBLE = 8
    }

}
