/*
 * Holds a lighter vertical image-and-text snippet for Gson with image, title, subtitle and a
 * separator flag. Its spacingConfiguration has no JSON annotations, so it can be set after
 * parsing.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionImageTextVerticalType2Model(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subTitleData: TextData?,
    @SerializedName("show_separator") @Expose val shouldShowSeparator: Boolean?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
