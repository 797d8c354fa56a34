/*
 * Handles the feedback screen's buttons according to the action code given at construction: 0 acts
 * as back, and any other code submits the feedback. Submitting first hides the keyboard of every
 * question view. It then sends one tracking event that summarizes the rating and answers, and
 * passes those answers to the repository's submitCSAT. The event and the request both read the
 * answers from the selected feedback rating held by the view model's repository.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardInView
import com.zomato.chatsdk.views.FeedbackQuestionView

class FeedbackClickListener(private val activity: FeedbackActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            else -> {
                // Children that are not a FeedbackQuestionView, or that have no edit text, are
                // skipped.
                activity.tagsLayout?.let {
                    for (i in 0 until it.childCount) {
                        val qnsView = it.getChildAt(i) as? FeedbackQuestionView
                        qnsView?.editText?.let { hideKeyboardInView(activity, it) }
                    }
                }

                val viewModel = activity.viewModel

                ChatEventTracker.TRACKER.trackNamedEvent(
                    "CLICKED_FEEDBACK_SUBMIT",
                    hashMapOf(
                        "var1" to viewModel?.getSelectedRating()?.ratingName.toString(),
                        "var2" to viewModel?.let { vm ->
                            ChatJsonUtils.toJson(
                                HashMap<String, String?>().apply {
                                    // var2 is a JSON map keyed by question id. Text questions map
                                    // to their typed answer, select questions to a JSON list of
                                    // the selected option tags, and other types to an empty
                                    // string. With no view model, var2 becomes the string "null".
                                    vm.repository.feedback?.selectedFeedbackRating?.questions?.forEach { qn ->
                                        this[qn.questionID.toString()] = when (qn.questionType) {
                                            "text" -> qn.textAnswer
                                            "singleSelect", "multiselect" -> {
                                                // A select question whose options are null gets a
                                                // null value.
                                                qn.options?.let { options ->
                                                    val selectedOptions = options.filter { it.selected }.map { it.tag.toString() }
                                                    ChatJsonUtils.toJson(selectedOptions)
                                                }
                                            }
                                            else -> ""
                                        }
                                    }
                                },
                            )
                        }.toString(),
                        "var3" to viewModel?.getSelectedRating()?.selectedData.toString(),
                        "feedback_id" to activity.feedbackId.toString(),
                    ),
                )

                viewModel?.let { vm ->
                    val questions = ArrayList<Questionnaire>().apply {
                        // Each question becomes a Questionnaire holding its id, the ids of its
                        // selected options and its text answer, whatever its type. Options without
                        // an id are dropped.
                        vm.repository.feedback?.selectedFeedbackRating?.questions?.forEach { qn ->
                            add(
                                Questionnaire(
                                    qn.questionID,
                                    qn.options?.let { options -> options.filter { it.selected }.mapNotNull { it.id } },
                                    qn.textAnswer,
                                ),
                            )
                        }
                    }
                    vm.repository.submitCSAT(
                        SubmitCSAT(
                            activity.conversationId,
                            activity.feedbackId,
                            vm.repository.feedback?.selectedFeedbackRating?.id,
                            vm.repository.feedback?.selectedFeedbackRating?.feedbackRatingId,
                            questions,
                        ),
                    )
                }
            }
        }
    }
}
