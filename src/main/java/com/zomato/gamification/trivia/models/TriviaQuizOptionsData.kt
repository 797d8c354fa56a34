/*
 * Gson-mapped model for one question's answer choices: the question id and type, the option items
 * and a colour config for those options.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field is nullable with a null default, so a JSON key that is left out reads as null;
 * optionList can be null as well as empty.
 */
data class TriviaQuizOptionsData(@SerializedName("id") @Expose val questionID: String? = null, @SerializedName("type") @Expose val questionType: String? =null, @SerializedName("items") @Expose val optionList: List<TriviaQuizOptionsItemData>? = null, @SerializedName("options_color_config") @Expose val optionsColorConfig:TriviaOptionsColorConfig? =null) : BaseTrackingData()
