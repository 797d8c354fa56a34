/*
 * Holds the data behind one video snippet in a recycler list: a poster image and media, a title
 * and subtitle, tap and secondary actions, corner styling and a background gradient or color.
 * Fields marked with @Expose and @SerializedName are filled by Gson from the JSON keys they name.
 * The remaining fields (span layout, background color, extra marker, height, items per screen and
 * the load-action flag) carry no JSON key and are set in code. The many interfaces let shared
 * list, decoration, visibility and lifecycle helpers read and update this one object.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ContainerAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.ItemMarker
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet

/**
 * The var fields can change after parsing, so holders of the same instance see the updated values.
 * height starts at Int.MIN_VALUE rather than zero, and isSnippetLoadActionExecutedOnce starts
 * false until code sets it. Most parameters have no default, so the class has no no-argument
 * constructor. If Gson creates it without running the constructor, keys missing from the JSON come
 * back as null, zero or false rather than these declared defaults.
 */
data class VideoSnippetDataType4(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("media")
    @Expose
    val media: Media?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("bottom_trailing_image")
    @Expose
    val bottomTrailingImageData: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("remove_corner_radius")
    @Expose
    var shouldRemoveCornerRadius: Boolean? = null,
    @SerializedName("end_bottom_image")
    @Expose
    val endBottomImageData: ImageData?,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    var extraData: ItemMarker? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var height: Int = Int.MIN_VALUE,
    override var noOfItemsPerScreen: Float? = null,
    var isSnippetLoadActionExecutedOnce: Boolean = false
) : InteractiveBaseSnippetData(), HasRightIcon, BgColorHolder , Identifiable, CompletelyVisibleScrollListener,
    DecorationMarker, BgColorAware , SpanLayoutHolder, ContainerAware, IdentificationAware, StorySnippet,
    LifecycleStateListenerData, TitleDataProvider, SubtitleDataProvider, UniversalRvData
