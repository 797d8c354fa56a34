/*
 * Gson-mapped model for one trivia question page: the current question id, the stepper, the
 * question text, its options and progress data, and two flags from the response. It also
 * implements TriviaQuizActionContent, so it can be passed wherever that interface is expected.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Some JSON keys differ from the property names: "should_show_result" fills
 * shouldShowBottomContainer. "next_state_transition" is parsed with the same
 * TriviaQuizProgressData type as "progress".
 */
data class TriviaQuizPageType1(@SerializedName("current_question_id") @Expose val currentQuestionIDServer: String? = null, @SerializedName("stepper") @Expose val timelineData: TimelineProgressStepperData? = null, @SerializedName("question") @Expose val questionData: TextData? = null, @SerializedName("options") @Expose val optionsData: TriviaQuizOptionsData? = null, @SerializedName("progress") @Expose val progressData: TriviaQuizProgressData?=null, @SerializedName("next_state_transition") @Expose val nextStateTransition: TriviaQuizProgressData? =null, @SerializedName("should_show_result") @Expose val shouldShowBottomContainer: Boolean?=null, @SerializedName("should_fetch_result") @Expose val shouldFetchResult: Boolean?=null)
    : BaseTrackingData(), TriviaQuizActionContent
