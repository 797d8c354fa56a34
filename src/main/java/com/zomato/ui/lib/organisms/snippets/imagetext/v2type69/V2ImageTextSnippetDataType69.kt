/*
 * Gson model for the type-69 image-text snippet, filled from JSON keys such as title, image,
 * stepper and vertical_subtitles. It implements the shared snippet interfaces so lists,
 * decorations and click handling can treat it generically. maxContainerHeight and titleLineCount
 * have no @Expose annotation, so they stay at their defaults unless code sets them before the view
 * binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.MetadataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * maxContainerHeight defaults to Int.MIN_VALUE, which the view's setContainerHeight turns into
 * WRAP_CONTENT; any other value becomes the text container's fixed height. titleLineCount is
 * passed unchanged to the title's setLines.
 */
class V2ImageTextSnippetDataType69(
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("vertical_subtitles") override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("image") override var imageData: ImageData? = null,
    @Expose @SerializedName("top_left_image") var topLeftImageData: ImageData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("metadata") override val metadata: Any? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var titleLineCount: Int = 0,
) : BaseSnippetData(), ClickActionProvider, UniversalRvData, DecorationMarker, HasRightIcon,
    HasRightButton, Identifiable, VerticalSubtitlesProvider, MetadataProvider {

    companion object {
        const val DEFAULT_CORNER_RADIUS = 20
    }
}
