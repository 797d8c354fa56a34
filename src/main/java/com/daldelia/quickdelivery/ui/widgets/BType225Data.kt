/*
 * Carries a widget's JSON payload: a title plus a list that Gson fills from the "qna" array, one
 * nested Qna per element.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType225Data(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("qna")
    val qnas: List<Qna>?
) : BaseWidgetData() {
    /**
     * One question and its answer; either may be null.
     */
    data class Qna(
        @Expose
        @SerializedName("question")
        val question: String?,
        @Expose
        @SerializedName("answer")
        val answer: String?
    )
}
