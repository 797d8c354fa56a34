/*
 * Describes one block that the snippet data places in top_container or bottom_container. It can
 * hold a title, three subtitle lines, an image, a button and a background colour, and every field
 * is optional and may stay null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * imageData overrides the HasRightIcon member, so code working through that interface treats this
 * image as the right icon. Java serialization of this class only succeeds if every non-null field
 * value is also Serializable.
 */
data class MultilineTextType2StickyContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : HasRightIcon, TitleDataProvider, SubtitleDataProvider, Serializable
