/*
 * Maps the two top-level JSON fields of a story deeplink through Gson: an action string and a
 * nested params object. Both are nullable, so either may be absent.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZStoryDeeplinkParams(
    @SerializedName(DEEPLINK_PARAMS_KEY_PARAMS_KEY)
    @Expose val params: ZStoryCollectionIdParams?,
    @SerializedName(DEEPLINK_PARAMS_KEY_ACTION_KEY)
    @Expose val action: String?
) {
    /**
     * Key names used by the annotations above, plus an action value and nested key names, so that
     * callers can share the same strings.
     */
    companion object {
        const val DEEPLINK_PARAMS_KEY_ACTION_KEY = "action"
        const val DEEPLINK_PARAMS_KEY_ACTION_VALUE = "get_collections_snippet"
        const val DEEPLINK_PARAMS_KEY_PARAMS_KEY = "params"
        const val DEEPLINK_PARAMS_KEY_COLLECTION_IDS_KEY = "collection_ids"
        const val DEEPLINK_PARAMS_KEY_STORY_IDS_KEY = "story_ids"
    }
}
