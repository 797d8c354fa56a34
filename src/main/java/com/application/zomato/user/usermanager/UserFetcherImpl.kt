/*
 * Fetches user data through a lazily created UserProfileApi service. The listener overrides each
 * enqueue one Retrofit call and hand the result to a wrapper around the given callback. The
 * suspend functions run their request inside safeApiCall and return the response's data, or null
 * when it has none.
 */
package com.application.zomato.user.usermanager

import com.application.zomato.data.User
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.user.ProfileUpdateCallback
import com.application.zomato.user.profile.network.UserProfileApi
import com.application.zomato.user.profile.repository.FollowersCountCallback
import com.application.zomato.user.profile.repository.UserFetchCallback
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.utils.NetworkUtils
import unnamed.ComposeUtils

class UserFetcherImpl : UserActionListener {

    /**
     * The JVM getter is renamed so it does not clash with the public getUserNetworkService method
     * declared below.
     */
    @get:JvmName("getUserNetworkServiceLazy")
    private val userNetworkService: UserProfileApi by lazy {
        ZomatoNetworkHelper.createService(UserProfileApi::class.java)
    }

    override fun onUserLoaded(callback: ProfileUpdateCallback) {
        getUserNetworkService().getUserByUrl(UserProfileApi.GW_USER_INFO_URL)
            .enqueue(UserResponseCallback(callback))
    }

    override fun onProfileUpdated(callback: FollowersCountCallback) {
        getUserNetworkService().getUnreadNotificationCount(NetworkUtils.getLocaleParams())
            .enqueue(IntegerResponseCallback(callback))
    }

    /**
     * Fetches the given user's details together with UserPrefsHelper.getUid2() and locale params,
     * and delivers them through ProfileResponseCallback.
     */
    override fun onError(userId: Int, callback: UserFetchCallback) {
        getUserNetworkService().getUserDetailsForBrowser(
            userId,
            UserPrefsHelper.getUid2(),
            NetworkUtils.getLocaleParams()
        ).enqueue(ProfileResponseCallback(callback))
    }

    fun getUserNetworkService(): UserProfileApi {
        return userNetworkService
    }

    suspend fun getUserSuspend(userId: Int): User? {

        val baseResponse = safeApiCall { getUserNetworkService().getUserDetailsSuspend(userId, NetworkUtils.getLocaleParams()) }
        // A user loaded by id is marked as not minified; null data yields null.
        return baseResponse.data?.apply { minifiedVersion = false }

    }

    suspend fun getMinifiedUserSuspend(): User? {

        // The URL is the API key joined with the gw/user/info path.
        val baseResponse = safeApiCall { getUserNetworkService().fetchUserByUrl(ComposeUtils.concat(ZomatoNetworkHelper.getApiKey() ,"gw/user/info")) }
        // Unlike getUserSuspend, this leaves minifiedVersion as it arrives.
        return baseResponse.data

    }

}
