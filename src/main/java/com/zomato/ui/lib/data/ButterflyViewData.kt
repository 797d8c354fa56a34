package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Data of the butterfly view: a title and subtitle between two top images, over a bottom container
 * of two halves ("wings") joined by a curve whose indent is [curveIndent] px. A missing key leaves
 * its field null.
 */
data class ButterflyViewData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("curve_indent") @Expose val curveIndent: Float? = null,
    @SerializedName("bottom_container") @Expose val butterflyBottomContainer: ButterflyBottomContainer? = null
) : Serializable {

    /** The two halves of the bottom container; a null right half leaves the left one alone. */
    data class ButterflyBottomContainer(
        @SerializedName("left_container") @Expose val butterflyLeftContainer: ButterflyWing? = null,
        @SerializedName("right_container") @Expose val butterflyRightContainer: ButterflyWing? = null
    ) : Serializable

    /** One half: an image and a title over a gradient background. */
    data class ButterflyWing(
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null
    ) : Serializable
}
