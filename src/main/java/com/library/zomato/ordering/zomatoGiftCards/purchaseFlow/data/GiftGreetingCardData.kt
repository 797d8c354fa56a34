/*
 * Describes one greeting card option, with its identifier, title, description and image, for Gson
 * and Java serialization.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * No field has a default, so Kotlin callers must pass all four, though each may be null.
 */
data class GiftGreetingCardData(
    @SerializedName("identifier") @Expose val identifier: String?,
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("description") @Expose val description: String?,
    @SerializedName("image") @Expose val image: ImageData?
) : Serializable
