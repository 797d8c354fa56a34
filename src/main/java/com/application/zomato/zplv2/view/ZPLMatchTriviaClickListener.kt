/*
 * Sends taps on trivia toolbar buttons to the fragment's view model as click action data and
 * records a "tap" event. It does so only while the fragment is added and its activity is neither
 * finishing nor destroyed.
 */
package com.application.zomato.zplv2.view

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.views.TriviaToolbar

class ZPLMatchTriviaClickListener(
    private val fragment: ZPLMatchFragment
) : TriviaToolbar.ButtonClickListener {
    override fun onButtonClick(
        v: View,
        data: TriviaButtonData?
    ) {
        val fragment = fragment ?: return
        val context = fragment.takeIf { it.isAdded } ?: return
        val activity = context.activity ?: return

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val actionData = data?.clickActionData

        // Null action data is passed on as is, and the tap is tracked even when the view model is
        // null.
        fragment.viewModel?.handleActionItemData(actionData, null)
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }
}
