/*
 * Builds the status page view model from the fragment's initModel, a remote data source over a
 * network API service, and a curator; every create call makes new instances of all three.
 */
package com.application.zomato.zomatoPayV2.statusPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPayV2.ZomatoPayV2Api
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusCuratorImpl
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusRemoteDataSource
import com.application.zomato.zomatoPayV2.statusPage.domain.ZPayDiningStatusVMImpl
import com.library.zomato.commonskit.ZomatoNetworkHelper

class StatusViewModelFactory(private val fragment: ZPayDiningStatusFragment): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return fragment.run {
            val zomatoPayApi = ZomatoNetworkHelper.createService(ZomatoPayV2Api::class.java)
            val curator = ZPayDiningStatusCuratorImpl()
            val data = ZPayDiningStatusRemoteDataSource(zomatoPayApi)
            // modelClass is not consulted, so the result is always this view model cast to the
            // requested type.
            return@run ZPayDiningStatusVMImpl(initModel, data, curator) as T
        }
    }
}
