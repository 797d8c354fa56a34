package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * One row under a delivery instruction: a leading icon or image, a title, a button and an
 * optional media (an "audio" media gets a player).
 */
data class CartDeliveryInstructionBottomItem(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("media") @Expose val media: Media? = null
) : Serializable
