/*
 * Holds one vertical image-and-text snippet that Gson fills from JSON: each annotated property
 * takes the value of the JSON key named in its SerializedName, and every property is nullable, so
 * a missing key leaves that property null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * spacingConfiguration has no SerializedName and no Expose, so a Gson set to require Expose skips
 * it; as a var from SpacingConfigurationHolder it can be set after parsing. For shouldShowPadding,
 * null means the key was absent, which is not the same as false.
 */
data class EditionImageTextVerticalModel(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subTitleData: TextData?,
    @SerializedName("show_padding") @Expose val shouldShowPadding: Boolean?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("corners") @Expose val cornerRadiusModel: CornerRadiusData?,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData?,
    @SerializedName("bottom_button") @Expose val footerButton: ButtonData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
