/*
 * Holds the content of one snippet with a left image, title, subtitle, subtitle image, right icon,
 * a list of right-side tag views and click actions, all filled by Gson from the serialized names.
 * Every field defaults to null, so missing keys stay null. The overridden properties let shared
 * interface-based helpers read background colour, image, texts and actions, while `rightTags`,
 * `subtitleImage` and `iconData` can be reached only through this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Unlike the type 80 data, this class implements neither `TagAware` nor
 * `VerticalSubtitlesProvider`.
 */
class V2ImageTextSnippetType81Data :
    InteractiveBaseSnippetData(),
    UniversalRvData,
    DecorationMarker,
    BgColorAware,
    BgColorHolder,
    HasRightIcon, TitleDataProvider, SubtitleDataProvider {

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null

    /**
     * Maps the `right_views` key; each element is parsed as a `RightTagData`.
     */
    @SerializedName("right_views")
    @Expose
    val rightTags: List<RightTagData>? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    /**
     * An image separate from `imageData`, which holds the left image.
     */
    @SerializedName("subtitle_image")
    @Expose
    val subtitleImage: ImageData? = null

    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    /**
     * Annotation order has no effect; this maps the same way as the other fields.
     */
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
}
