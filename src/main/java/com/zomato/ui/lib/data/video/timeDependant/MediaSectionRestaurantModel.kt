package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A list of restaurant snippets shown beside the video.
 */
class MediaSectionRestaurantModel(
    @SerializedName("data") @Expose val data: SnippetResponseData? = null
) : MediaSectionItem()
