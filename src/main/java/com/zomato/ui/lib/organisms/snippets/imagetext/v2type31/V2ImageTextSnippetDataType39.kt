/*
 * Holds the content of one image-text snippet as parsed by Gson, with each field filled from the
 * JSON key named in its @SerializedName. All nine fields are nullable and default to null, so a
 * key missing from the payload leaves its field null instead of failing the parse.
 * ZV2ImageTextSnippetType39 reads these fields in setData and hands toggleButtonData to its
 * interaction when the vote button is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Image, title, subtitle1 and subtitle2 override properties declared by the supertypes. Subtitle3,
 * both icons, the click action and the toggle data belong only to this class.
 */
data class V2ImageTextSnippetDataType39(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIconData: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("toggle_button")
    @Expose
    val toggleButtonData: ToggleButtonData? = null,
) : BaseTrackingData(),
    UniversalRvData,
    DecorationMarker,
    HasRightIcon, Selectable
