/*
 * Holds a boxed text snippet for a list. Its title, subtitle and background color come from the
 * title, subtitle and bg_color keys, and its spacing is set in code.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionTextSnippetBoxModel(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subTitleData: TextData?,
    @SerializedName("bg_color") @Expose val backgroundColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
