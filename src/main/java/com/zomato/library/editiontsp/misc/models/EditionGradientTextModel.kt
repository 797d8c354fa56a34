/*
 * A title-and-subtitle snippet drawn over a gradient, read by Gson from the @SerializedName keys.
 * Every field is nullable, so a missing key leaves null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionGradientTextModel(
    @SerializedName("gradient")
    @Expose
    val gradientModel: EditionGradientModel?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("corners")
    @Expose
    val cornerRadiusModel: CornerRadiusData?,
    override var spacingConfiguration: SpacingConfiguration?,
) : BaseSnippetData(), BgColorHolder, UniversalRvData, SpacingConfigurationHolder
