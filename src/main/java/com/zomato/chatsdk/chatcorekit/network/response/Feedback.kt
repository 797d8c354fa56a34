/*
 * Gson-mapped feedback payload: the rating options read from the questionnaireV2 key, titles for
 * the rating, questionnaire and form, and two popup alerts.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

data class Feedback(
    @SerializedName("questionnaireV2")
    @Expose
    val questionnaire: ArrayList<FeedbackRating>?,

    @SerializedName("ratingTitle")
    @Expose
    val ratingTitle: String?,

    @SerializedName("questionnaireTitle")
    @Expose
    val questionnaireTitle: String?,

    @SerializedName("formTitle")
    @Expose
    val formTitle: String?,

    @SerializedName("submitSuccessPopup")
    @Expose
    val submitSuccessPopup: AlertData?,

    @SerializedName("invalidStatePopup")
    @Expose
    val invalidStatePopup: AlertData?

) : Serializable {
    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, copy and toString; it starts null and is set from outside.
     */
    var selectedFeedbackRating: FeedbackRating? = null
}
