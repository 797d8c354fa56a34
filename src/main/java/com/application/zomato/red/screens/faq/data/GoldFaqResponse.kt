/*
 * Models the FAQ page body that Gson fills from the annotated JSON keys, including faqs,
 * tag_title, floating_pill and header_button. All fields are nullable, so screens reading it must
 * handle a missing list, title, pill or button.
 */
package com.application.zomato.red.screens.faq.data

import com.application.zomato.red.data.FaqPlanSectionItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

/**
 * The status and faqs fields are var, so they can be replaced after parsing.
 */
data class GoldFaqResponse(
    @Expose @SerializedName("status") var status: String?,
    @Expose @SerializedName("faqs") var faqs: List<FaqPlanSectionItem>?,
    @Expose @SerializedName("tag_title") var title: String?,
    @Expose @SerializedName("floating_pill") val floatingPillData: FloatingPillWidget? = null,
    @Expose @SerializedName("header_button") val buttonData: ButtonData? = null
): Serializable
