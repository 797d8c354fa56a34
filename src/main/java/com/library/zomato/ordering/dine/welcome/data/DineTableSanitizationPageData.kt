/*
 * Gson model for the table sanitization page, holding the text and image to show, the interval
 * between polls and a state button.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is optional and defaults to null; Serializable lets the page be written with Java
 * serialization.
 */
data class DineTableSanitizationPageData(
    @SerializedName("poll_delay") @Expose val pollDelay: Long? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("button_info") @Expose val stateButton: DineTableStateButton? = null
): Serializable
