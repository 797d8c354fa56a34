/*
 * Holds a slider snippet read by Gson from JSON: a title, the style for the shown value, the
 * slider's range settings and a weight. It also carries spacing that is assigned in code rather
 * than read by a key.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Two keys named value sit at different depths. The top-level value is a style object, while
 * slider.value is the integer position, as in {"slider":{"max":10,"step":1,"value":3}}.
 */
data class EditionSliderModel(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("value") @Expose val sliderValueData: EditionSliderValue?,
    @SerializedName("slider") @Expose val sliderProperties: EditionSliderPropertiesModel?,
    @SerializedName("weight") @Expose val sliderWeight: Float?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), HasRightButton, UniversalRvData, SpacingConfigurationHolder
