/*
 * Describes a type 4 radio button row as Gson fills it from JSON. Each @SerializedName gives the
 * JSON key, such as identifier for id and left_image for imageData, and @Expose marks the field
 * for Gson. Every field defaults to null, so a key that is missing from the JSON leaves its field
 * null.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * isDefaultSelected is a nullable var, so a missing default_selected stays null rather than
 * becoming false, and it can be changed after parsing. id, titleData, subtitleData and imageData
 * override members of the listed interfaces.
 */
data class RadioButton4Data(
    @SerializedName("identifier")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Identifiable, BgColorHolder, HasRightIcon, TitleSubtitleProvider, DecorationMarker, UniversalRvData {
}
