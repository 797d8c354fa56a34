package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * A payment option row of the payments page: image, title, subtitle with tags, a right button or
 * icon, and a note box below. Its subclasses add the container shown when the row is expanded.
 */
open class PaymentSnippetType1Data(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitleData: TextData? = null,
    @Expose @SerializedName("tag") var tagData: TagData? = null,
    @Expose @SerializedName("subtitle_tag") var subtitleTagData: TagData? = null,
    @Expose @SerializedName("image") var imageData: ImageData? = null,
    @Expose @SerializedName("right_button") var rightButtonData: ButtonData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("separator") var separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("top_separator") var topSeparatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("sticky_checkbox") var imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("bottom_container") var bottomContainer: PaymentSnippetType1BottomContainer? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("should_not_apply_top_padding") var shouldNotApplyTopPadding: Boolean? = null,
    @Expose @SerializedName("should_not_apply_bottom_padding") var shouldNotApplyBottomPadding: Boolean? = null,
    @Expose @SerializedName("top_radius") var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") var bottomRadius: Float? = null,
    @Expose @SerializedName("default_bg_color") var defaultBgColorData: ColorData? = null,
    @Expose @SerializedName("default_border_color") var defaultBorderColorData: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") var selectedBgColorData: ColorData? = null,
    @Expose @SerializedName("selected_border_color") var selectedBorderColorData: ColorData? = null,
    @Expose @SerializedName("stroke_width") var strokeWidth: Float? = null
) : BaseTrackingData(), UniversalRvData

/** The note box under a payment row. */
data class PaymentSnippetType1BottomContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable
