/*
 * Describes one type-3 radio button option parsed from JSON by Gson. Each constructor property
 * maps to the key named in its SerializedName annotation. Expose marks the property for Gson
 * setups that exclude unannotated fields. The id, title, subtitle, tag, image and click actions
 * satisfy the interfaces it implements. The border, icon and background colors, button, post body
 * and extra titles are carried alongside them.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON stays null. isDefaultSelected, selectedBorderColor, bgColor and elevation
 * are declared var, so they can change after parsing. Because this is a data class, equals,
 * hashCode and copy cover all sixteen properties.
 */
data class RadioButton3Data (
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @Expose
    @SerializedName("selected_border_color")
    var selectedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("icon_color")
    val iconColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_right_title")
    val bottomRightTitle: TextData? = null,
    @Expose
    @SerializedName("elevation")
    var elevation: Float? = null
) : InteractiveBaseSnippetData(), Identifiable, BgColorHolder, HasRightIcon, DecorationMarker,
    UniversalRvData, BgColorAware, TagAware
