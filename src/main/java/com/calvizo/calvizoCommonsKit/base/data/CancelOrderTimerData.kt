/*
 * Holds a cancel-order timer snippet read from JSON: a title, a subtitle, a button, a Lottie
 * animation block and a click action. It plugs into lists as one item through BaseSnippetData and
 * UniversalRvData.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable, and each JSON key is taken from its SerializedName, so clickAction is
 * read from click_action.
 */
data class CancelOrderTimerData(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("lottie")
    @Expose
    val lottie: LottieData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * Contents of the lottie key: a url plus duration, end_time and remaining_time, where duration
     * is an Int and both times are Long.
     */
    data class LottieData(
        @SerializedName("url")
        @Expose
        val url: String? = null,
        @SerializedName("duration")
        @Expose
        val duration: Int? = null,
        @SerializedName("end_time")
        @Expose
        val endTime: Long? = null,
        @SerializedName("remaining_time")
        @Expose
        val remainingTime: Long? = null
    )
}
