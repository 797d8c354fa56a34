package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * View data of a type 11 restaurant card, filled from the network card by its video and carousel
 * variants. Texts are already styled (ZTextData). The shared res-card fields that this card does not
 * show (image, title, rating, colours ...) stay null unless a variant supplies them; isInActive
 * follows inActive. The border animation fields and the expandable container's state change while
 * the card is on screen.
 */
open class ZV2ResCardData11(
    var expandableContainerData: ExpandableContainerData? = null,
    var shouldAnimateBorder: Boolean? = null,
    var borderAnimYFactor: Int? = null,
    override var currentAnimationState: Int = 0,
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var subtitle2Data: ZTextData? = null,
    var subtitle3Data: ZTextData? = null,
    var topLeftImageData: ImageData? = null,
    var topLeftTag: TagData? = null,
    override var rightToggleButton: ToggleButtonData? = null,
    override var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var clickAction: ActionItemData? = null,
    var inActive: Boolean? = null
) : BaseSnippetData(), UniversalRvData, ResCardHighlightHolder, ZResCardBaseData, ToggleButtonProvider,
    HasLayoutConfig {

    override val imageData: ImageData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override val title: TextData? = null
    override val subtitle: TextData? = null
    override val infoTitle: TextData? = null
    override val rating: RatingData? = null
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE
    override val isInActive: Boolean?
        get() = inActive
    override val isAd: Boolean? = null
    override var bgColor: ColorData? = null
    override var borderColor: ColorData? = null
    override val layoutConfigData: LayoutConfigData? = null

    override fun getToggleButton(id: String?): ToggleButtonData? = rightToggleButton
}
