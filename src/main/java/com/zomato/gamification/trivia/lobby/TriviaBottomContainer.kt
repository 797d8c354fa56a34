/*
 * Holds the bottom area of a trivia screen as parsed by Gson: a loading time limit, a title and
 * subtitle, a button with a loader, and a background color.
 */
package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import java.io.Serializable

/**
 * Every field is null when its JSON key is absent.
 */
data class TriviaBottomContainer(

    @Expose
    @SerializedName("loading_max_time")
    val loadingTimeout: Long? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subTitleData: TextData? = null,

    @Expose
    @SerializedName("button_loader")
    val buttonLoaderData: ButtonWithHLoaderData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

) : Serializable
