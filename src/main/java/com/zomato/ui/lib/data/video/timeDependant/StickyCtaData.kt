package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A call to action that sticks to the bottom of the screen while its stretch of video plays.
 */
class StickyCtaData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("data") @Expose val data: StickyCtaButtonData? = null
) : MediaSectionItem()

data class StickyCtaButtonData(
    @SerializedName("button") @Expose val button: ButtonData? = null
) : Serializable
