package com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerData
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
    @Expose @SerializedName("text_field") val textField: TextFieldData? = null,
    @Expose @SerializedName("pin_field") val pinField: TextFieldData? = null,
    @Expose @SerializedName("blocker_data") val blockerData: BlockerData? = null,
    @Expose @SerializedName("expanded_title") val expandedTitle: TextData? = null,
    @Expose @SerializedName("expanded_button") val expandedButton: ButtonData? = null,
    @Expose @SerializedName("bottom_text") val bottomText: TextData? = null
) : BaseTrackingData(), Serializable
