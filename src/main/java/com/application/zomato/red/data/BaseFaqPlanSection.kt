/*
 * Gson model for an FAQ-style plan section: a heading, subheading, image, CTA icon and both a
 * single action button and a list of them. Each field is filled from the JSON key named on it, and
 * FaqPlanTagSection extends it with tag items.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseFaqPlanSection : Sections() {
    @SerializedName("heading")
    @Expose
    val heading: String? = null

    @SerializedName("subheading")
    @Expose
    val subheading: String? = null

    @SerializedName("action_button")
    @Expose
    val actionButton: ActionButton? = null

    @SerializedName("action_buttons")
    @Expose
    val actionButtons: List<ActionButton>? = null

    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("cta_icon")
    @Expose
    val icon: String? = null
}
