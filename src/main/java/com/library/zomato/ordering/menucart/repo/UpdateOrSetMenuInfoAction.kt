package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.helpers.MenuInfoParser
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Job

// this will parse the menu info, get saved cart and set the live data.
class UpdateOrSetMenuInfoAction(
    private val response: ZMenuInfo,
    private val impl: MenuRepoImpl
) {
    fun run() {
        MenuInfoParser.helper.parseMenuInfo(response)

        val data = response
        // Falls back to the init model's resId when the response has no restaurant id.
        val savedCart = impl.menuFetcher.getSavedCart(
            data.restaurant?.id ?: impl.initModel.resId,
            impl.initModel, data.savedCartIdentifier
        )
        impl.sharedModel.restoredAppCachedData = savedCart?.subtitle.orEmpty()
        impl.sharedModel.appCacheData = savedCart?.subtitle.orEmpty()

        // Success is published only after applyMenuInfo returns, so observers get data that is
        // already applied.
        impl.resMenuRepository.launch {
            impl.applyMenuInfo(data, savedCart)
            impl.getMenuResourceLiveData().value = Resource.success(data)
        }
    }

}

/** Runs [block] in the restaurant repository's request scope (read from the name: launchRequest). */
private fun RestaurantRepository.launch(block: suspend () -> Unit): Job? = launchRequest(block)
