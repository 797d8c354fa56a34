/*
 * Gson-mapped, Serializable holder for a bottom container's background colour and title, read from
 * the bg_color and title keys and null by default; the title fills the titleData property of
 * HasRightButton.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null
) : Serializable, HasRightButton
