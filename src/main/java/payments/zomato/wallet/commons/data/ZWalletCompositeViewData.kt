/*
 * Holds the server-sent description of a composite wallet row. It carries the background colour,
 * border, corners, gradient, separator and a list of item entries, each read from the JSON key
 * named beside it. The class joins the shared recycler-view list through UniversalRvData and
 * exposes spacing, layout and background settings through the other three interfaces.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.BackgroundStyleData

data class ZWalletCompositeViewData(
    @SerializedName("bg_color") @Expose override val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override val borderColor: ColorData? = null,
    @SerializedName("corners") @Expose override var cornerRadiusModel: CornerRadiusData? = null,
    @SerializedName("separator") @Expose val separatorData: SnippetConfigSeparator? = null,
    @SerializedName("items") @Expose val itemsList: List<ZWalletCompositeViewItemData>? = null,
    @SerializedName("gradient") @Expose override val gradientColorData: GradientColorData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null
) : UniversalRvData,
    SpacingConfigurationHolder,
    HasLayoutConfig,
    BackgroundStyleData
