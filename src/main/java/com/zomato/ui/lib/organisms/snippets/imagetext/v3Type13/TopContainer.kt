/*
 * Gson-mapped block pairing a title and subtitle with an optional nested timer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The timer key nests a TimerContainer, whose text_container key in turn nests a
 * TimerTextContainer.
 */
data class TopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("timer") @Expose val timer: TimerContainer? = null
) : Serializable
