/*
 * Gamification action item that hands its type, data and params straight to ActionItemData, with
 * Int.MIN_VALUE as the third argument. The class annotation makes Gson parse it through
 * TriviaQuizJsonDeserializer.
 */
package com.zomato.gamification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaQuizJsonDeserializer
import com.zomato.ui.atomiclib.data.action.ActionItemData

@JsonAdapter(TriviaQuizJsonDeserializer::class)
data class GamificationActionItemData(
    @SerializedName(TYPE) @Expose val type: String?,
    val data: Any?,
    val params: String?
) : ActionItemData(
    type,
    data,
    Int.MIN_VALUE,
    params
) {
    companion object {
        const val TYPE = "type"
        const val POSTBACK_PARAMS = "postback_params"
    }
}
