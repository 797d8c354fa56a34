/*
 * Describes a banner row for a list: background colour, title, subtitle, right-side image and
 * border colour read from JSON keys, plus a spacing setting with no JSON key. Most values are
 * exposed through the UI library's background, right-icon and spacing interfaces that this class
 * overrides.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The subtitle comes from the "subtitle1" key. Only borderColor is not an override. There are no
 * default values, so code that builds this object must pass every argument. bgColor and
 * spacingConfiguration are vars and can change after creation.
 */
data class ZWalletUserDetailsBannerData(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("right_image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(),
    BgColorAware,
    UniversalRvData,
    DecorationMarker,
    HasRightIcon,
    BgColorHolder,
    SpacingConfigurationHolder
