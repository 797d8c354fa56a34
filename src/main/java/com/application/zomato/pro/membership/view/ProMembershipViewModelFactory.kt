/*
 * Builds ProMembershipViewModelImpl with the host's home-page data, a fetcher over ProApi, the
 * shared curator, and a repo made from the fragment's initModel and that same curator. It always
 * returns that class, whatever modelClass is requested. listener and initModel are read when
 * create runs, so their values at that moment are the ones the view model keeps.
 */
package com.application.zomato.pro.membership.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.pro.common.ProApi
import com.application.zomato.pro.membership.data.ProMembershipFetcherImpl
import com.application.zomato.pro.membership.data.ProMembershipRepoImpl
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl

class ProMembershipViewModelFactory(
    val fragment: ProMembershipFragment,
    val proCommonApi: ProApi,
    val curator: ProMembershipCuratorImpl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProMembershipViewModelImpl(
            fragment.listener?.getHomePageData(),
            ProMembershipFetcherImpl(proCommonApi),
            curator,
            ProMembershipRepoImpl(fragment.initModel, curator),
        ) as T
}
