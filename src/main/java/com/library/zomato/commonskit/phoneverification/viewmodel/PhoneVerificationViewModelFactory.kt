/*
 * Builds PhoneVerificationViewModel for a ViewModelProvider, giving it a repository backed by a
 * PhoneVerificationApi service from ZomatoNetworkHelper.
 */
package com.library.zomato.commonskit.phoneverification.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.phoneverification.network.PhoneVerificationApi
import com.library.zomato.commonskit.phoneverification.repository.PhoneVerificationRepository

class PhoneVerificationViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The class is matched exactly, so any other ViewModel, subclasses included, ends in the
     * IllegalArgumentException; each call creates a new service and repository.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == PhoneVerificationViewModel::class.java) {
            val repository = PhoneVerificationRepository(ZomatoNetworkHelper.createService(PhoneVerificationApi::class.java))
            return PhoneVerificationViewModel(repository) as T
        }
        throw IllegalArgumentException("No ViewModel Found for this modelClass.")
    }
}
