/*
 * Holds the parsed JSON payload for a question-and-answers widget as a BaseWidgetData subclass.
 * Each property is read from the snake_case key named in its SerializedName annotation, and the
 * nested Answer and SuccessFields types fill the answers list and successFields.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null.
 * selectedAnswerOrder is the only var, so it can be reassigned after parsing.
 */
data class BType232Data(
    @SerializedName("trait")
    @Expose
    val trait: String? = null,
    @SerializedName("question")
    @Expose
    val question: String? = null,
    @SerializedName("answers")
    @Expose
    val answers: List<Answer>? = null,
    @SerializedName("selected_answer_order")
    @Expose
    var selectedAnswerOrder: Int? = null,
    @SerializedName("footer_text")
    @Expose
    val footerText: String? = null,
    @SerializedName("success_fields")
    @Expose
    val successFields: SuccessFields? = null
) : BaseWidgetData() {

    /**
     * One entry of answers; order is an Int, the same type as selectedAnswerOrder.
     */
    data class Answer(
        @SerializedName("order")
        @Expose
        val order: Int? = null,
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("image")
        @Expose
        val image: String? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: CalvizoGenericActionData? = null
    )

    /**
     * All four fields are nullable, including the Boolean showCrossButton, so readers must handle
     * null as well as true and false.
     */
    data class SuccessFields(
        @SerializedName("title")
        @Expose
        val title: String? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: String? = null,
        @SerializedName("edit_button_text")
        @Expose
        val editButtonText: String? = null,
        @SerializedName("show_cross_button")
        @Expose
        val showCrossButton: Boolean? = null
    )
}
