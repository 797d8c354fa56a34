/*
 * Gson-mapped model for a single answer option, held in TriviaQuizOptionsData.optionList.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The JSON key "id" fills questionItemID; isDisabled is a nullable Boolean, so a missing key
 * (null) is distinct from false.
 */
data class TriviaQuizOptionsItemData(
    @SerializedName("id") @Expose val questionItemID: String? = null,
    @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null
) : BaseTrackingData()
