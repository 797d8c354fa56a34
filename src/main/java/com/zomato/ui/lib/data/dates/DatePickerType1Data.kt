/*
 * Row data for the two-slot date picker, used as a list item through UniversalRvData.
 * DatePickerType1View reads only dateInfoData entries 0 and 1, so any later entries are never
 * shown. layoutConfigData defaults to a new LayoutConfigData, and setData applies it as padding.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DatePickerType1Data(
    @Expose @SerializedName("date_info_data") val dateInfoData: List<DateInfoData>? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), HasLayoutConfig, UniversalRvData, SpacingConfigurationHolder
