/*
 * Loads one of two follow lists, picked by the inherited type: 4 fetches follow suggestions for a
 * city, and 5 fetches likes on a post page by page. Bundle keys supply the post, the city and the
 * review flag. Each request is enqueued with a callback that writes results back into
 * followEnabled, totalCount and the list fields, and the call is kept in request.
 */
package com.application.zomato.user

import android.os.Bundle
import com.application.zomato.user.network.PostLikesApi
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.utils.NetworkUtils

internal class FollowPresenter(bundle: Bundle?) : BaseFollowList(bundle) {
    var followEnabled = false
    var totalCount = 0
    private var postId: String = ""
    private var cityId: String = ""
    private var isReviewPost = false
    private var apiService : PostLikesApi? = null

    init {
        bundle?.let {
            postId = it.getString("post_id", "")
            cityId = it.getString("city_id", "")
            isReviewPost = it.getBoolean("is_review_post_key", false)
        }

        apiService = ZomatoNetworkHelper.createService(PostLikesApi::class.java)
    }

    /**
     * Paging continues only while the last likes reply had hasMore == 1; suggestions never set it.
     */
    override fun hasNextPage() = followEnabled

    override fun loadNextPage() {
        loadPage(totalCount)
    }

    override fun loadPage(page: Int) {
        type.also {
            when (it) {
                4 -> {
                    val request = apiService?.fetchFollowSuggestions(pageSize, cityId, NetworkUtils.getLocaleParams())
                    request?.enqueue(FollowListCallback(this))
                    this.request = request
                }
                5 -> {
                    // Review posts are addressed as REVIEW:<postId>, and other posts by the bare
                    // id.
                    val entityId = if(isReviewPost) "REVIEW:$postId" else postId
                    val request = apiService?.fetchLikes(page, entityId, NetworkUtils.getLocaleParams())
                    request?.enqueue(FollowDetailsCallback(this))
                    this.request = request
                }
                else -> return@also
            }
        }
    }

}
