/*
 * Describes a header snippet that Gson fills from JSON, each field bound to a key through
 * @SerializedName and marked @Expose so that Gson instances that skip unexposed fields still read
 * it. The class also extends BaseSnippetData and implements UniversalRvData and DecorationMarker,
 * so the parsed object goes straight into a recycler list.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves its field
 * null and the header must handle that.
 */
data class SnippetHeaderType2Data(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,

        @SerializedName("image")
        @Expose
        val image: ImageData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker
