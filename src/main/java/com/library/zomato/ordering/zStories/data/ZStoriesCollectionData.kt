/*
 * Describes a story collection as Gson-mapped tracking data: id, stories, top container,
 * auto-dismiss flag and starting index.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * activeIndex and currentIndex both start at INITIAL_INDEX, which is 0. currentIndex carries no
 * Gson annotations, and both the stories list and its items may be null.
 */
data class ZStoriesCollectionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("active_index")
    @Expose
    val activeIndex: Int? = INITIAL_INDEX,

    @SerializedName("stories")
    @Expose
    val stories: List<ZStoriesNetworkData?>? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: ZVibesTopContainer? = null,

    @SerializedName("disable_auto_dismiss")
    @Expose
    val disableAutoDismiss: Boolean? = null,

    val currentIndex: Int? = INITIAL_INDEX
    ) : BaseTrackingData() {

    companion object {
        // Index for first story
        const val INITIAL_INDEX = 0
    }
}
