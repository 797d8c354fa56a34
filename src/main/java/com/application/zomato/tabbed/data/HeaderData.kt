/*
 * Describes a header block as Gson reads it from JSON, with each property filled from the JSON key
 * named in its @SerializedName. The class is Serializable, so a parsed header can be passed along
 * whole.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * Only the progress, accessibility, bottom-container and top-container properties have defaults,
 * so every other argument must be given when this constructor is called directly.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("progress_image_object")
    @Expose
    val progressImageObject: ProfileProgressData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("image")
    @Expose
    val image: ImageData?,
    @SerializedName("right_icons")
    @Expose
    val icon: List<IconData>,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData,
    @SerializedName("accessibility_info")
    @Expose
    val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null

) : Serializable
