/*
 * Builds ProMembershipRefundViewModel from a new RedApi-backed repository and the init model held
 * by the given fragment.
 */
package com.application.zomato.red.screens.refundMembership.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.network.RedApi
import com.application.zomato.red.screens.refundMembership.domain.ProMembershipRefundRepositoryImpl
import com.application.zomato.red.screens.refundMembership.domain.ProMembershipRefundViewModel
import com.library.zomato.commonskit.ZomatoNetworkHelper

class ProMembershipRefundViewModelFactory(
    private val fragment: ProMembershipRefundFragment,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = ZomatoNetworkHelper.createService(RedApi::class.java)
        val repo = ProMembershipRefundRepositoryImpl(api)
        // Reads fragment.initModel at the moment of creation and returns this view model type for
        // any requested modelClass.
        return ProMembershipRefundViewModel(fragment.initModel, repo) as T
    }
}
