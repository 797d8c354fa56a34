/*
 * Loads one page of a user's reviews feed, offset by start. It reads the user id from the
 * starter's extra params and the browser id from user preferences. The request runs inside
 * safeApiCall, which returns its outcome as a Resource. Feed actions are inherited from
 * FeedActionRepoImpl.
 */
package com.application.zomato.reviewv2.repo

import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.reviewv2.views.GenericReviewListFragmentStarter
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.data.repo.FeedActionRepoImpl
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.util.LocationParams
import com.zomato.commons.network.Resource

class UserReviewsRepo(
    private val apiService: FeedApiService,
    private val starter: GenericReviewListFragmentStarter?
) : FeedActionRepoImpl(apiService), FeedRepo {
    override suspend fun fetchData(start: Int): Resource<FeedAPIResponse> {
        return safeApiCall {
            // Read on every call, inside safeApiCall.
            val gid = UserPrefsHelper.getUid2()
            // A null starter or a missing "USERID" gives null, so userId is sent as "" and userId2
            // as null.
            val oid = starter?.extraParams?.get("USERID")
            val params = LocationParams.build()
            apiService.fetchUserDetails(userId = oid ?: "", start = start, browserId = gid, userId2 = oid, type = "reviews", params = params)
        }
    }
}
