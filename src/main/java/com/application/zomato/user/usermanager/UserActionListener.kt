package com.application.zomato.user.usermanager

import com.application.zomato.user.ProfileUpdateCallback
import com.application.zomato.user.profile.repository.FollowersCountCallback
import com.application.zomato.user.profile.repository.UserFetchCallback

/**
 * Callbacks for user load, profile update and errors; onError also gets an Int code.
 */
interface UserActionListener {
    fun onUserLoaded(callback: ProfileUpdateCallback)
    fun onProfileUpdated(callback: FollowersCountCallback)
    fun onError(call: Int, callback: UserFetchCallback)

    /** Fetches the current user for a profile screen; the same request as onUserLoaded. */
    fun fetch(callback: ProfileUpdateCallback) = onUserLoaded(callback)
}
