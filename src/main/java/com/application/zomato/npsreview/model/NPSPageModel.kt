/*
 * Holds one survey page as parsed by Gson: page number, total pages, title, survey id, items and
 * footer button, all nullable.
 */
package com.application.zomato.npsreview.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

@Keep
data class NPSPageModel(
    @Expose @SerializedName("page_no") val pageNumber: Int? = null,
    @Expose @SerializedName("total_pages") val totalPages: Int? = null,
    @Expose @SerializedName("page_title") val pageTitle: String? = null,
    @Expose @SerializedName("survey_id") val surveyId: String? = null,
    @Expose @SerializedName("items") val items: List<ReviewSectionItem>? = null,
    @Expose @SerializedName("footer_button") val footerButton: ButtonData? = null
) : Serializable
