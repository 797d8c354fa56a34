package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * What the shared res-card binder reads from any restaurant card data.
 */
interface ZResCardBaseData {
    val clickAction: ActionItemData?
    val imageData: ImageData?
    val rightBottomFeatureImage: ImageData?
    val title: TextData?
    val subtitle: TextData?
    val infoTitle: TextData?
    val rating: RatingData?
    val ratingSnippetItemData: List<RatingSnippetItemData>?
    var ratingSize: String
    val isInActive: Boolean?
    val isAd: Boolean?
    val rightToggleButton: ToggleButtonData?
    var bgColor: ColorData?
    var borderColor: ColorData?

    /** Identifies the card to the toggle helper; none unless the data has one. */
    val uniqueId: String?
        get() = null
}
