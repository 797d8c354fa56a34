/*
 * Handles taps on trivia toolbar buttons. Every tap is tracked first, and then the button ID
 * chooses the behaviour. "mute_unmute" flips the view model's started flag, mutes or unmutes the
 * quiz video and can swap the button icon. "skip_video" moves the start time forward and asks for
 * server status. Any other ID dispatches the button's click action through GamificationUtils, but
 * only while the fragment's activity is usable.
 */
package com.zomato.gamification.trivia.quiz

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.models.TriviaButtonData
import com.zomato.gamification.trivia.views.TriviaButtonView
import com.zomato.gamification.trivia.views.TriviaToolbar
import java.util.concurrent.TimeUnit

class ToolbarActionHandler(
    private val quizFragment: TriviaQuizFragment
) : TriviaToolbar.ActionListener {

    override fun onToolbarClick(
        view: View,
        data: TriviaButtonData?
    ) {
        UIKitDataTrackerProviderImpl.trackAll(data,"tap",null,null,null)
        when (data?.id) {
            "mute_unmute" -> {
                // The flag is toggled first, so the branch below reads the new value: true mutes
                // the player and false unmutes it.
                quizFragment.viewModel.started = !quizFragment.viewModel.started
                quizFragment.quizView?.let { quizView ->
                    if (quizFragment.viewModel.started) {
                        quizView.videoViewModel?.playerHelper?.mute()
                    }else{
                        quizView.videoViewModel?.playerHelper?.unmute()
                    }
                }
                // Only buttons with alternate icon data flip icons; the icon is redrawn only when
                // the view is a TriviaButtonView and the fragment has a toolbar.
                data?.takeIf { it.alternateIconData != null }?.let { buttonData ->
                    buttonData.shouldShowAlternateIcon = !(buttonData.shouldShowAlternateIcon)
                    (view as? TriviaButtonView)?.let { buttonView ->
                        if (quizFragment.toolbar != null) buttonView.setIconData(buttonData)
                    }
                }
            }

            "skip_video" -> {
                quizFragment.viewModel.run {
                    // With no timer value yet, the whole click handler returns and nothing is
                    // skipped.
                    val currentPlayerTime = timerLiveData.value ?: return
                    // The difference is converted from seconds. For a timer at 10 and skipTo at
                    // 45, startTime becomes 35000 ms; a timer at or past skipTo leaves everything
                    // unchanged.
                    quizConfig?.videoConfig?.skipTo?.let { skipTo ->
                        if (currentPlayerTime < skipTo) {
                            startTime = TimeUnit.SECONDS.toMillis(skipTo - currentPlayerTime)
                            fetchServerStatus()
                        }
                    }
                }
            }

            else -> {
                // The action is dispatched only while the fragment is added and its activity is
                // neither finishing nor destroyed.
                val fragment = quizFragment.takeIf { it.isAdded }
                fragment?.activity?.let { activity ->
                    if (!activity.isFinishing.or(activity.isDestroyed)) {
                        GamificationUtils.dispatchActionItemClick(
                            activity,
                            data?.clickActionData,
                            null
                        )
                    }
                }
            }
        }
    }
}
