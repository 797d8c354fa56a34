/*
 * Data model for one list item with a title, two subtitles, a left image, a left icon, an id, a
 * click action, rating snippets and secondary click actions. Gson fills the fields whose JSON keys
 * are given by @SerializedName. The two mutable fields, spanLayoutConfig and bgColor, carry no
 * @Expose or @SerializedName and are var, so they can be assigned after construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Only ratingSnippetItemData and secondaryClickActions default to null; every other constructor
 * argument must be passed explicitly, even when it is null.
 */
class ImageTextSnippetDataType48(
    // <Section 1>: Text Data
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData?,
    // <Section 2>: images
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData?,
    // <Section 3>: icon
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData?,
    // <Segment 4>: Action
    @Expose
    @SerializedName("id")
    val id: String?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
@Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, DecorationMarker, BgColorAware,
    SpanLayoutHolder, Selectable
