/*
 * Holds the parsed JSON for an image-text card of type 9, bound by ImageTextType9View.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * minLinesCount is 0 when absent and, like titleData, can be changed after parsing.
 * shouldRemoveStateListAnimator lives in the body, so it starts false and takes no part in equals,
 * hashCode or copy.
 */
data class ImageTextSnippetDataType9(
    @SerializedName("first_image") @Expose val firstImage: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose var titleData: TextData? = null,
    @SerializedName("min_lines_count") @Expose var minLinesCount: Int = 0
) : BaseSnippetData(), UniversalRvData, com.zomato.ui.atomiclib.data.interfaces.StateAnimatorOverride { override var shouldRemoveStateListAnimator: Boolean = false }
