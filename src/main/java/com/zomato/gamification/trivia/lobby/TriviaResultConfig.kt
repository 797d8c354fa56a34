/*
 * Gson model of a trivia result section: a navigation_data toolbar and a results snippet list,
 * each null when absent, plus tracking fields from BaseTrackingData. The lobby view model keeps
 * one as resultConfig.
 */
package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.GamificationSnippetResponseData
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TriviaResultConfig (

         @field:SerializedName("navigation_data")
         @Expose
         val triviaToolbarData: TriviaToolbarData? = null,

         @field:SerializedName("results")
         @Expose
         val result: List<GamificationSnippetResponseData>? = null

) : BaseTrackingData()
