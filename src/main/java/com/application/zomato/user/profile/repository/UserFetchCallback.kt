/*
 * Writes the outcome of a user fetch into the view model's userLiveData. When the fetched profile
 * belongs to the logged-in user, it also starts observing the cached user.
 */
package com.application.zomato.user.profile.repository

import com.application.zomato.data.User
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.user.usermanager.UserManager
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

class UserFetchCallback(val viewModel: UserProfileViewModel) : ResponseCallback<User> {

    override fun onFailure(e: Throwable?) {
        // A null throwable gives an error with a null message.
        viewModel.userLiveData.value = Resource.error(e?.message)
    }

    override fun onSuccess(response: User) {
        // The observer is registered before success is set, while the status is still not SUCCESS.
        if (viewModel.userLiveData.value?.status != Resource.Status.SUCCESS &&
            UserPrefsHelper.getUid2() == viewModel.getEffectiveUserId()) {
            UserManager.getCachedUser().observeForever(viewModel)
        }
        viewModel.userLiveData.value = Resource.success(response)
    }
}
