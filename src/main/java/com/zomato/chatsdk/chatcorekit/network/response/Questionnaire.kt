/*
 * Records one answered question: its id, the chosen answer ids (JSON key answers, stored as tag)
 * and any free text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Questionnaire(
    @Expose @SerializedName("questionId") val id: Int?,
    @Expose @SerializedName("answers") val tag: List<Int>?,
    @Expose @SerializedName("answerText") val answerText: String?
) : Serializable {
    /**
     * Prints the same shape as a generated data-class string, labelled with Kotlin names such as
     * tag rather than the JSON keys.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("Questionnaire(id=")
            .append(id)
            .append(", tag=")
            .append(tag)
            .append(", answerText=")
            .append(answerText)
            .append(")")
            .toString()
    }
}
