/*
 * Defines a list item that holds a top image, a title and two subtitles read from JSON, together
 * with spacing, layout config and image size that are set in code. ZWalletJsonDeserializer decodes
 * transaction_top_view payloads into this class.
 */
package payments.zomato.wallet.commons.data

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

data class ZWalletImageTextViewData(
        @SerializedName("top_image")
        @Expose
        override val imageData: ImageData? = null,

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,

        override var spacingConfiguration: SpacingConfiguration? = null,

        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        
        var imageWidth: Int? = null,
        var imageHeight: Int? = null
) : UniversalRvData, HasRightIcon, BgColorHolder, Selectable,
        SpacingConfigurationHolder, HasLayoutConfig
