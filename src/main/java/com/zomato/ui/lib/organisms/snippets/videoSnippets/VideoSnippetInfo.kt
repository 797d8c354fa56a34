/*
 * Holds the optional title, subtitle, image, rating tag, rating snippet list and click action for
 * a video snippet, which Gson reads from JSON by the serialized names. The subtitle property reads
 * the "subtitle1" key, not "subtitle". Every field defaults to null, so any key missing from the
 * payload stays null.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

class VideoSnippetInfo(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("rating")
    @Expose
    val rating: TagData? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippets: List<RatingSnippetItemData>? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
)
