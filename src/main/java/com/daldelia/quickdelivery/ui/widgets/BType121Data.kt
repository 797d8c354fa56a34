/*
 * Carries the JSON fields of a widget built around preset amounts: a list of integer tip amounts,
 * a minimum amount, a selected amount and two toast messages, plus title, subtitle, image and a
 * snippet configuration.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * minimumAmount and tipAmounts are Int while selectedAmount is Double, so comparing them needs a
 * conversion.
 */
data class BType121Data(
        @Expose @SerializedName("image_url") val imageUrl: String? = null,
        @Expose @SerializedName("insuffient_amount_toast") val insuffientAmountToast: String? = null,
        @Expose @SerializedName("minimum_amount") val minimumAmount: Int? = null,
        @Expose @SerializedName("selected_amount") val selectedAmount: Double? = null,
        @Expose @SerializedName("subtitle") val subtitle: String? = null,
        @Expose @SerializedName("tip_added_toast") val tipAddedToast: String? = null,
        @Expose @SerializedName("tip_amounts") val tipAmounts: List<Int>? = null,
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
