/*
 * Holds the content for one type 4 image-text snippet: title, subtitle, right-side text and image,
 * background colour, corner radius and a tap action. Gson fills each field from the JSON key named
 * in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every field except clickAction is a var, so it can be changed after parsing. The JSON key
 * "subtitle1" fills the property named subtitle.
 */
data class V3ImageTextSnippetDataType4(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle1") var subtitle: TextData? = null,
    @Expose @SerializedName("right_title") var rightTitle: TextData? = null,
    @Expose @SerializedName("right_image") var rightImage: ImageData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, DecorationMarker, ClickActionProvider
