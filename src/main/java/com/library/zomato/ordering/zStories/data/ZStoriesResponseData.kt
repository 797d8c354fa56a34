/*
 * Top-level response of the stories screen. It carries the story collections, the progress bar
 * colours, an animation-settings flag, an optional header container and paging fields. All are
 * read by Gson from the keys named below. Every field is nullable, so a key absent from the JSON
 * leaves it null.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The first four fields have no defaults and must be passed when built in code. The remaining five
 * default to null.
 */
data class ZStoriesResponseData(
    @Expose
    @SerializedName("story_collections")
    val storyCollections: List<ZStoriesCollectionData>?,
    @Expose
    @SerializedName("progress_bg_color")
    val progressBgColor: ColorData?,
    @Expose
    @SerializedName("progress_color")
    val progressColor: ColorData?,
    @Expose
    @SerializedName("show_animation_settings")
    val shouldShowAnimationSettings: Boolean?,
    @Expose
    @SerializedName("top_container")
    val topContainer: ZVibesTopContainer? = null,
    @Expose
    @SerializedName("has_more")
    val hasMore: Boolean? = null,
    @Expose
    @SerializedName("has_previous")
    val hasPrevious: Boolean? = null,
    @Expose
    @SerializedName("next_api_call_counter")
    val nextApiCallCounter: Int? = null,
    @Expose
    @SerializedName("post_body")
    val postBodyParams: String? = null,
) : Serializable {
    /**
     * This overrides the data class toString, so any new field must be added to this string by
     * hand to appear in it.
     */
    override fun toString(): String =
        "ZStoriesResponseData(storyCollections=$storyCollections, progressBgColor=$progressBgColor, " +
            "progressColor=$progressColor, shouldShowAnimationSettings=$shouldShowAnimationSettings, " +
            "topContainer=$topContainer, hasMore=$hasMore, hasPrevious=$hasPrevious, " +
            "nextApiCallCounter=$nextApiCallCounter, postBodyParams=$postBodyParams)"
}
