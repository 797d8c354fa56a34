/*
 * Describes a header snippet with a background image and gradient that Gson fills from JSON, with
 * each field bound to a key and exposed. Like the other header data, it extends BaseSnippetData
 * and is typed for recycler lists.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Keys differ from some property names: bg_image fills backgroundImage and gradient fills
 * bgGradient. Renaming a property is harmless, but changing a SerializedName value changes which
 * JSON key it reads.
 */
data class SnippetHeaderType3Data(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("bg_image")
        @Expose
        val backgroundImage: ImageData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("gradient")
        @Expose
        val bgGradient: GradientColorData? = null

) : BaseSnippetData(), UniversalRvData, DecorationMarker
