/*
 * Gson-mapped top section of a product listing, holding a title and an action with its label text.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Action

import java.io.Serializable

/**
 * Unlike the notify-me models, every field here is non-null and has no default. Being
 * Serializable, it can be put into a Bundle or Intent.
 */
data class TopSection(
    @SerializedName("action")
    @Expose
    val action: Action,
    @SerializedName("action_text")
    @Expose
    val actionText: String,
    @SerializedName("title")
    @Expose
    val title: String
) : Serializable
