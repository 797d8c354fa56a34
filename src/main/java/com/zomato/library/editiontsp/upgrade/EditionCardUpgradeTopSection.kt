package com.zomato.library.editiontsp.upgrade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Top of the card upgrade page: a title, an image beside it, a background image and the card
 * shown by EditionCardSnippetType2View.
 */
data class EditionCardUpgradeTopSection(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("card") val cardDisplayModel: EditionCreditLimitData? = null
) : Serializable
