/*
 * Handles a tap on a quiz answer option. It restyles every option in the quiz layout so that only
 * the tapped one stays selected and enabled. It then records the answer on the view model's entry
 * for the question, builds a submit request and sends it, and the result reaches the repository's
 * baseResponseLiveData through SubmitResponseCallback. When a required ID is missing, an exception
 * is logged to CrashReporter and nothing is sent.
 */
package com.zomato.gamification.trivia.quiz

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaException
import com.zomato.gamification.trivia.models.TriviaQuizButtonData
import com.zomato.gamification.trivia.models.TriviaQuizOptionSubmitRequestData
import com.zomato.gamification.trivia.models.TriviaQuizPageType1

/**
 * The option ID that is recorded and submitted comes from this constructor's buttonData, not from
 * the data passed to onOptionClick.
 */
class OptionClickHandler(
    private val quizLayout: ConstraintLayout,
    private val quizFragment: TriviaQuizFragment,
    private val pageType: TriviaQuizPageType1,
    private val buttonData: TriviaQuizButtonData,
) : TriviaQuizOptionView.OptionClickListener {

    override fun onOptionClick(
        view: View?,
        data: TriviaQuizButtonData?,
    ) {
        // A null payload or an option already marked selected is ignored, so a repeated tap sends
        // nothing.
        if (data != null && !data.isSelected) {
            // indexOfChild returns -1 when view is null or is not a direct child; in that case the
            // loop below disables and deselects every option.
            val clickedIndex = quizLayout.indexOfChild(view)
            // Children that are not TriviaQuizOptionView are skipped by the safe cast, and
            // invalidate redraws each option with its new state.
            for (index in 0 until quizLayout.childCount) {
                (quizLayout.getChildAt(index) as? TriviaQuizOptionView)?.apply {
                    if (index == clickedIndex) {
                        isEnabled = true
                        isSelected = true
                    } else {
                        isEnabled = false
                        isSelected = false
                    }
                    invalidate()
                }
            }

            // The options have already been restyled by this point, even when the method returns
            // here because the ID is missing.
            val qID = pageType.optionsData?.questionID
            if (qID == null) {
                CrashReporter.logException(TriviaException("trivia_question_id_unavailable: Click"))
                return
            }
            val viewModel = quizFragment.viewModel
            // If answersByKey has no entry for this question, quiz is null, so qType and gameID
            // stay null and the code skips to the log at the end.
            val quiz = quizFragment.viewModel.answersByKey[qID]
            val id = buttonData.id
            // answerID is written before the fields are checked, so it is kept even when no
            // request is sent.
            quiz?.answerID = id
            val qType = quiz?.questionType
            val gameID = quiz?.gameID

            if (id != null && qType != null && gameID != null) {
                viewModel.submitRequest =
                    TriviaQuizOptionSubmitRequestData(
                        optionID = id,
                        questionID = qID,
                        questionType = qType,
                        gameID = gameID
                    )
                val submitRequest = quizFragment.viewModel.submitRequest
                if (submitRequest == null) {
                    CrashReporter.logException(TriviaException("trivia data unavailable"))
                    return
                }
                val repository = quizFragment.viewModel.repo
                // Loading is posted before the call is enqueued, so observers see loading first
                // and then the success or error posted by SubmitResponseCallback.
                repository.baseResponseLiveData.postValue(Resource.loading())
                // The submit URL from the repository config takes priority;
                // TriviaRouter.triviaSubmitUrl is used only when the config or its URL is null.
                val submitUrl = repository.config?.apiSubmitURL
                    ?: TriviaRouter.triviaSubmitUrl
                repository.services.submitQuizAnswer(submitUrl, submitRequest)
                    .enqueue(SubmitResponseCallback(repository))
                // Returning here means the final log is reached only when the option ID, question
                // type or game ID is missing.
                return
            }
            CrashReporter.logException(
                TriviaException(
                    "trivia_option_lobby_to_quiz_unavailable: Click"
                )
            )
        }
    }
}
