package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The bottom label of the type 10 card: its text on a gradient. */
data class BottomContainerData2(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null
) : Serializable
