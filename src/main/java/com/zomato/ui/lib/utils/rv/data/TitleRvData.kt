package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.atomiclib.data.IconData

/**
 * A list section title: title and subtitle, an optional right button, images above/below/beside
 * the title, vertical subtitles and bottom tags.
 */
data class TitleRvData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("title_image") @Expose val titleImage: ImageData? = null,
    @SerializedName("letter_spacing") @Expose val letterSpacing: Float? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var position: Int = Int.MIN_VALUE,
    // Set by the curators; JSON's top_radius / bottom_radius are BaseSnippetData's fields (naming them
    // here too makes Gson reject the class for declaring a JSON name twice).
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    @SerializedName("bottom_tags") @Expose val bottomTags: List<TagData>? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    var textData: ZTextData? = null,
    @SerializedName("is_all_caps") @Expose val isAllCaps: Boolean = false,
    @SerializedName("is_text_wrapped") @Expose val isTextWrapped: Boolean = false,
    /** Dimension resource id of the gap between the texts and the right button. */
    var buttonTextSpacing: Int? = null,
    var hideRightButtonLD: LiveData<Boolean>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    /** Dimension resource id of the space above the title. */
    val spaceTop: Int? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,
    override var shouldRemoveOffset: Boolean? = null,
    val gradientColorData: GradientColorData? = null,
    val isHeader: Boolean = false,
    @SerializedName("right_icon_button") @Expose val rightIconButton: IconData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
