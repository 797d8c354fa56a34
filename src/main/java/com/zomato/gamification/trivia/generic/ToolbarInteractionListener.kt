/*
 * Handles trivia toolbar button taps for the generic activity: it dispatches the button's click
 * action, then records a tap tracking event for the same data.
 */
package com.zomato.gamification.trivia.generic

import android.view.View
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.gamification.GamificationUtils
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

/*
        Toolbar Interaction Listener
*/
class ToolbarInteractionListener(val activity: TriviaGenericActivity) : TriviaToolbar.InteractionListener {
    override fun onButtonClick(view: View, data: TriviaButtonData?) {
        // Taps on a finishing or destroyed activity are dropped before either step runs.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        GamificationUtils.dispatchActionItemClick(
            activity,
            data?.clickActionData,
            null
        )
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }
}
