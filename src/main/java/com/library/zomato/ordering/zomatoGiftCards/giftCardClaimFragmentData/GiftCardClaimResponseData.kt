package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import java.io.Serializable

/**
 * The claim page of a gift card: header title and image, the info block and the code field
 * (whose format drives the input grouping).
 */
data class GiftCardClaimResponseData(
    @Expose @SerializedName("header_title") val headerTitle: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("info_view") val infoViewData: TextSnippetType14Data? = null,
    @Expose @SerializedName("text_field") val textField: TextFieldData? = null
) : Serializable
