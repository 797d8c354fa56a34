package com.library.zomato.ordering.data.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Bottom row of a cart item (and the cart's gifting row): image, three texts, and on the right a
 * button, image, text or icon. A positive auto_refresh_timeout (seconds, counted from
 * autoRefreshTimeoutStartTime in ms) makes the row ask for a refresh once it has passed.
 */
class CartItemBottomSectionData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("secondary_subtitle") val secondarySubtitleData: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("right_text") val rightText: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
    @Expose @SerializedName("auto_refresh_timeout") val auto_refresh_timeout: Long? = null,
    var autoRefreshTimeoutStartTime: Long? = null
) : UniversalRvData, Serializable
