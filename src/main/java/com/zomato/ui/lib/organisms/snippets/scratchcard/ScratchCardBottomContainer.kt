/*
 * Models the bottom area of a scratch card as a Gson-parsed, Serializable data class. It holds a
 * title, three subtitle variants, a background color and a button, all nullable with null
 * defaults.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Three JSON keys feed separate fields. subtitle maps to subtitleData and subtitle2 to
 * subtitle2Data, both overriding members inherited through Selectable. subtitle1 lands in
 * subtitle1Data, which overrides nothing.
 */
data class ScratchCardBottomContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable, Selectable
