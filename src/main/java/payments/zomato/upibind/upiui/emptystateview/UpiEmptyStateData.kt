/*
 * Holds the content of a UPI empty-state list item: an optional top image, a title and two
 * subtitles read from JSON keys, plus spacing, layout config and image sizes that carry no
 * serialized names. UpiEmptyStateView reads it in setData and hides the view for each part that is
 * null.
 */
package payments.zomato.upibind.upiui.emptystateview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The interfaces let list code treat it as a row item. layoutConfigData defaults to an empty
 * LayoutConfigData, so the view's padding call always gets a non-null value.
 */
data class UpiEmptyStateData(
    @Expose
    @SerializedName("top_image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var imageWidth: Int? = null,
    var imageHeight: Int? = null
) : UniversalRvData,
    HasRightIcon,
    BgColorHolder,
    Selectable,
    SpacingConfigurationHolder,
    HasLayoutConfig
