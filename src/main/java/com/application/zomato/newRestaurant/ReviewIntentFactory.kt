package com.application.zomato.newRestaurant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.review.display.view.ReviewDisplayActivity

/**
 * Intents for the restaurant's review list screen.
 */
object ReviewIntentFactory {

    /**
     * Opens ReviewDisplayActivity for resId; arguments (from ReviewDisplayActivity.createArguments)
     * become the intent's extras, which the screen hands to its review fragment.
     */
    fun createReviewIntent(resId: Int, context: Context, arguments: Bundle): Intent =
        Intent(context, ReviewDisplayActivity::class.java).apply {
            putExtras(arguments)
            putExtra("res_id", resId)
        }
}
