/*
 * Holds one state of a crystal offer as Gson reads it from JSON, keyed by the serialized names.
 * Every field is nullable and defaults to null, so a missing key leaves its field null. The object
 * is Serializable, and the title, first and second subtitle and image properties override members
 * of Selectable or HasRightIcon.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class GenericCrystalOffersData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("shadow_color")
    val shadowColor: ColorData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("top_right_image")
    val topRightImage: ImageData? = null,
    /** When true the icon removes the offer instead of collapsing it. */
    @Expose
    @SerializedName("is_closable")
    val isClosable: Boolean? = null) : Serializable, Selectable, HasRightIcon
