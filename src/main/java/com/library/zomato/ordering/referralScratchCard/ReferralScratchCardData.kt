/*
 * Models one page of a Gson-parsed scratch card response: the snippet results, the header, the
 * has_more flag, postback params, the page background colour, the collapsible background image and
 * the bottom button. Every field is nullable with a null default, so any absent key stays null.
 * The header also accepts the key "header".
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ReferralScratchCardData(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("header_data", alternate = ["header"]) @Expose val headerData: ReferralScratchHeaderData? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("postback_params") @Expose val postBackParams: String? = null,
    @SerializedName("page_background_color") @Expose val fullScreenBgColor: ColorData? = null,
    @SerializedName("background_image") @Expose val collapsibleBgImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButtonData: ButtonData? = null
): BaseTrackingData()
