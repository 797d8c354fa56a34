package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.TimerContainer
import java.io.Serializable

/**
 * The top strip of a type-33 snippet as the server sends it.
 */
data class TopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("timer") @Expose val timer: TimerContainer? = null
) : Serializable
