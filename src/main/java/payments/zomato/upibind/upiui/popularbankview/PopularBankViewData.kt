/*
 * Describes one popular-bank item as a data model that Gson builds from JSON, with title, two
 * subtitles, image, tag, click action, secondary actions and an optional bottom image. Three
 * nullable flags control elevation, border and corner radius. The mutable fields without
 * @SerializedName hold layout settings such as minimum line counts, tag visibility, bottom-tag
 * options and title padding, which code can change after parsing. By implementing UniversalRvData
 * and SpanLayoutHolder, the item can sit in a recycler list and carry its own span configuration.
 */
package payments.zomato.upibind.upiui.popularbankview

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * lets Gson keep these defaults for keys missing from the JSON. removeElevation reads either
 * "remove_elevation" or "should_hide_shadow". titlePaddingLayoutConfigData starts as four zeros
 * plus the sushi_spacing_macro dimension.
 */
data class PopularBankViewData(
    @SerializedName(value = "subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName(value = "subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName(value = "title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName(value = "image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName(value = "tag")
    @Expose
    override val tagData: TagData? = null,

    @SerializedName(value = "click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,

    @SerializedName(value = "remove_elevation", alternate = ["should_hide_shadow"])
    @Expose
    val removeElevation: Boolean? = null,

    @SerializedName(value = "should_hide_border")
    @Expose
    val removeBorder: Boolean? = null,

    @SerializedName(value = "remove_corner_radius")
    @Expose
    val removeCornerRadius: Boolean? = null,

    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_macro),
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(),
    BgColorHolder,
    UniversalRvData,
    DecorationMarker,
    HasRightIcon,
    TextDataHolder,
    Selectable,
    SpanLayoutHolder
