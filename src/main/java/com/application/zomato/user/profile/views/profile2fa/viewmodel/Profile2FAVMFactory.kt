/*
 * Builds Profile2FAViewModel instances wired to a repository over the network service; a request
 * for any other class throws IllegalArgumentException.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.user.profile.views.profile2fa.network.Profile2FARepositoryImpl
import com.application.zomato.user.profile.views.profile2fa.network.Profile2FAService
import com.library.zomato.commonskit.ZomatoNetworkHelper

class Profile2FAVMFactory() : ViewModelProvider.Factory {

    /**
     * Both lazy values are created on the first create call and then reused, so every view model
     * this factory makes shares one service and one repository.
     */
    private val profile2FAService by lazy { ZomatoNetworkHelper.createService(Profile2FAService::class.java) }

    private val profile2FARepo by lazy { Profile2FARepositoryImpl(profile2FAService) }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {

            modelClass.isAssignableFrom(Profile2FAViewModel::class.java) ->
                Profile2FAViewModel(profile2FARepo) as? T
            else -> null
        } ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
