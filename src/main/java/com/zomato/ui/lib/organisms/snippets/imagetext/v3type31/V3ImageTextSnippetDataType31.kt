/*
 * Holds the server-sent content for one image-text card: three text lines, up to four images at
 * the left, top, right and bottom, a click action and background styling. Gson fills each field
 * from the snake_case key in its SerializedName, and every field defaults to null, so a missing
 * key leaves that part empty. V3ImageTextSnippetView reads these fields in setData to lay out and
 * style the card, and it uses bg_gradient instead of bg_color when both are present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The title, subtitle and click fields override members of InteractiveBaseSnippetData.
 * cornerRadius is in dp, and the view converts it with getDensityPixels before using it.
 */
class V3ImageTextSnippetDataType31(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, Selectable, DecorationMarker
