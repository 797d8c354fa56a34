/*
 * Describes one server-sent question with its answer options, mandatory flag, type and text-input
 * hints, plus a textAnswer that is set locally after parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionsAndTags(
    @Expose @SerializedName("questionId") val questionID: Int?,
    @Expose @SerializedName("question") val question: String?,
    @Expose @SerializedName("answers") val options: List<RatingTags>?,
    @Expose @SerializedName("mandatory") val mandatory: Boolean?,
    @Expose @SerializedName("questionType") val questionType: String?,
    @Expose @SerializedName("placeHolder") val placeHolder: String?,
    @Expose @SerializedName("charLimit") val charLimit: Int?) : Serializable {

    /**
     * questionType must equal one of these exact strings; MULTI_SELECT is all lowercase while
     * SINGLE_SELECT is camel case.
     */
    companion object {
        const val SINGLE_SELECT: String = "singleSelect"
        const val MULTI_SELECT: String = "multiselect"
        const val TEXT: String = "text"
    }

    override fun toString(): String {
        return StringBuilder()
            .append("QuestionsAndTags(questionID=")
            .append(questionID)
            .append(", question=")
            .append(question)
            .append(", options=")
            .append(options)
            .append(", mandatory=")
            .append(mandatory)
            .append(", questionType=")
            .append(questionType)
            .append(", placeHolder=")
            .append(placeHolder)
            .append(", charLimit=")
            .append(charLimit)
            .append(")")
            .toString()
    }

    /**
     * Declared outside the constructor and without Gson annotations, so it is left out of equals,
     * hashCode, copy and the toString above, and starts as null.
     */
    var textAnswer : String? = null
}
