/*
 * Describes a table-style transaction detail snippet: a styled container with background, border,
 * gradient, corners and separator, holding a list of rows, each a
 * ZTransactionDetailTableViewItemData. Styling and rows come from JSON through Gson. The layout,
 * spacing, margin, elevation and snapshot fields have no serialized name, so app code sets them
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.LoginUiEvent
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.BackgroundStyleData

data class ZTransactionDetailTableViewData(
    @SerializedName("bg_color") @Expose override val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override val borderColor: ColorData? = null,
    @SerializedName("corners") @Expose override var cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("separator") @Expose val separatorData: SnippetConfigSeparator? = null,
    @SerializedName("items") @Expose val itemsList: List<ZTransactionDetailTableViewItemData>? = null,
    @SerializedName(value = "gradient") @Expose override val gradientColorData: GradientColorData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    override var shouldIncludeInSnapshot: Boolean? = null
): BaseSnippetData(), SpacingConfigurationHolder, HasLayoutConfig, BackgroundStyleData, UniversalRvData, LoginUiEvent
