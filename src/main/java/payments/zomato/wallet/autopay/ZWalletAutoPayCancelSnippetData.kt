/*
 * Gson model for the auto-pay cancel snippet shown in a recycler list. It reads top, middle and
 * bottom containers, corner radius, background and border colors from JSON. Spacing and layout
 * config are left for the list code to set. It implements the list-item, decoration, background
 * and spacing interfaces so shared recycler helpers can handle it like other snippets.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class ZWalletAutoPayCancelSnippetData : BaseSnippetData(), DecorationMarker, BgColorAware, UniversalRvData, SpacingConfigurationHolder, HasLayoutConfig {

    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null

    @Expose
    @SerializedName("middle_container")
    val middleContainerData: MiddleContainerData? = null

    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null

    /**
     * Stays null when "corner_radius" is absent, so readers must pick their own default.
     */
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null

    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Starts as a default LayoutConfigData rather than null, so readers need no null check. It is
     * not read from JSON.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
