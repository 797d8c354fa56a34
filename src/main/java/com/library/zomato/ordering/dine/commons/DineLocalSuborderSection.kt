/*
 * Gson model for a dine page section that carries instruction text and a click action, both
 * nullable.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key subtitle fills instructions. The field type overrides the DinePageSection member
 * and is read from the type key.
 */
data class DineLocalSuborderSection(
    @Expose
    @SerializedName("type")
    override val type: String? = null,
    @Expose
    @SerializedName("subtitle")
    val instructions: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : DinePageSection, Serializable
