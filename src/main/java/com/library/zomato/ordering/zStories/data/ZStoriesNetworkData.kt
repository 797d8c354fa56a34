/*
 * Pairs a story page's type string with its parsed payload. The @JsonAdapter annotation makes Gson
 * build every instance through ZStoriesDeserialiser.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(ZStoriesDeserialiser::class)
data class ZStoriesNetworkData(
    @SerializedName(STORY_PAGE_TYPE)
    @Expose
    val type: String? = null,
    val storyPageData: Any? = null,
) : Serializable {
    /**
     * STORY_PAGE_TYPE is the JSON key holding the type. The four numbered values are the lowercase
     * types the deserialiser matches.
     */
    companion object {
        const val STORY_PAGE_TYPE = "story_page_type"
        const val STORY_PAGE_TYPE_1 = "story_page_type_1"
        const val STORY_PAGE_TYPE_2 = "story_page_type_2"
        const val STORY_PAGE_TYPE_3 = "story_page_type_3"
        const val STORY_PAGE_TYPE_4 = "story_page_type_4"
    }

    override fun toString(): String {
        return "ZStoriesNetworkData(type=$type, storyPageData=$storyPageData)"
    }
}
