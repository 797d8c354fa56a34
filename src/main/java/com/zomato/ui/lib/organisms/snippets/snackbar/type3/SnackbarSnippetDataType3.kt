/*
 * Holds the data for one snackbar snippet type. Only image, overlay image and gradient carry Gson
 * JSON keys, while the other fields have no annotations and start from their defaults. Spacing is
 * exposed through SpacingConfigurationHolder.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType3(
    @SerializedName("image") @Expose var image: ImageData? = null,
    @SerializedName("overlay_image") @Expose val overlayImage: ImageData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,


    var shouldPlayLottie: Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnackbarData(), SpacingConfigurationHolder {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString.
     */
    var shouldComputeTitleContainerHeight: Boolean = true
}
