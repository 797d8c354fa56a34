/*
 * Gson network model of one accordion row (type 6). It holds a header made of a left image, a
 * title, a subtitle and a right icon, plus a click action, a tag, an id, an expand flag and a
 * separator flag.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * isExpanded, shouldShowSeparator, tagData and id are var, so a holder can change them after
 * parsing, for example on a toggle. The other fields are fixed once built, and every field
 * defaults to null when its JSON key is absent.
 */
data class AccordionSnippetType6Data(
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    @SerializedName("should_show_separator") @Expose var shouldShowSeparator: Boolean? = null,
    @SerializedName("tag") @Expose var tagData: TagData? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
) : BaseSnippetData(), UniversalRvData
