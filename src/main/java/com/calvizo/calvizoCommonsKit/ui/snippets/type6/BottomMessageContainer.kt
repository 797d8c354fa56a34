package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The message box drawn under a type-6 snippet, joined to it by a small triangle. */
data class BottomMessageContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border") @Expose val border: Border? = null
) : Serializable
