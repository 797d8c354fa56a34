/*
 * Holds the state of one tag search: the service, the restaurant id, the call in flight and the
 * last response, which TagsCallback fills in before asking collectTags to build the list for
 * listener.
 */
package com.application.zomato.review.display.repository

import com.application.zomato.review.display.model.SearchResponseModel
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.network.SearchTagsService
import com.library.zomato.commonskit.ZomatoNetworkHelper
import retrofit2.Call

class TagsRepository {
    val service: SearchTagsService = ZomatoNetworkHelper.createService(SearchTagsService::class.java)
    var resId = 0

    var call: Call<SearchResponseModel>? = null

    var response: SearchResponseModel? = null

    /**
     * Does nothing when no call is held, and a call that is already cancelled is not cancelled
     * again.
     */
    fun cancelRequest() {
        if (call?.isCanceled() != true) {
            call?.cancel()
        }
    }

    /**
     * Skips items whose data is null, and returns an empty list when no response has arrived yet.
     */
    fun collectTags(): ArrayList<SearchableTag> {
        val searchableTags = arrayListOf<SearchableTag>()
        response?.items?.forEach { item ->
            item.data?.let { searchableTags.add(it) }
        }
        return searchableTags
    }

    var listener: TagsListener? = null

    interface TagsListener {
        fun onTagsLoaded(tags: ArrayList<SearchableTag>)

        fun onError()
    }
}
