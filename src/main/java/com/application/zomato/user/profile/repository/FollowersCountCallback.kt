/*
 * Relays an Int result into the view model's browserId and ignores failures.
 */
package com.application.zomato.user.profile.repository

import com.zomato.commons.network.ResponseCallback

class FollowersCountCallback(val viewModel: UserProfileViewModel) : ResponseCallback<Int> {

    override fun onFailure(e: Throwable?) {}

    override fun onSuccess(response: Int) {
         viewModel.browserId.value = response
    }
}
