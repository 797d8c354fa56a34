/*
 * Holds the display and behaviour data for one payment option entry, tagged with a
 * PaymentOptionType and carrying an untyped optionObject payload; only the first thirteen
 * constructor arguments lack defaults.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * As a data class, equals and hashCode cover the var fields too, so changing rightIcon,
 * shouldShowDivider or a clip flag changes equality; nothing stops several clip flags being true
 * together. Java serialization succeeds only if optionObject is null or serializable.
 */
data class PaymentOption(val id: Long, val imageUrl: String?,
                         val title: String?, val subtitle: String?,
                         val subtitleColour: String?, val description: String?,
                         val descriptionColour: String?, var rightIcon: String?,
                         val status: Boolean, val optionType: PaymentOptionType,
                         val refreshingLoader: Boolean, val action: String?, val optionObject : Any?
                         ,val subtitle2: String? = null, val subtitle2Colour: String? = null
                        , val sectionTitle: String? = null,
                         val extraData: ExtraData? = null,
                         val titleData: TextData? = null,
                         var shouldShowDivider: Boolean = false,
                         var shouldClipTopBottom: Boolean = false,
                         var shouldClipBottom: Boolean = false,
                         var shouldClipTop: Boolean = false,
                         var noClip: Boolean = false,
                         var cornerRadius: Float? = null,
                         var strokeWidth: Int? = null,
                         val marginConfigLayoutData: LayoutConfigData? = null,
                         val subtitleRightImageUrl: String? = null,
                         val sectionPadding: Float? = null):Serializable{
}
