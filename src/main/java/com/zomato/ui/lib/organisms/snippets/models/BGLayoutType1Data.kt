/*
 * Data for the first background layout variant: an optional action button and a list of multi-line
 * entries read from "vertical_subtitles".
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

data class BGLayoutType1Data (
    @SerializedName("action_button")
    @Expose
    val actionButton: ButtonData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    val multiLineModel: List<MultiLineModel>? = null
): BaseLayoutData()
