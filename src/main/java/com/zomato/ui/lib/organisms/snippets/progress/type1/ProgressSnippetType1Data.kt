/*
 * Data model for the progress snippet, read by Gson from the right_button and progress_data keys;
 * both fields default to null, and ProgressSnippetType1View hides its bar when progress_data is
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ProgressSnippetType1Data(
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("progress_data")
    val progressBarData: ProgressBarData? = null
) : BaseSnippetData(), UniversalRvData
