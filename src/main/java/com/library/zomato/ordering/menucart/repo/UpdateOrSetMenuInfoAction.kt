package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.helpers.MenuInfoParser
import com.zomato.commons.network.Resource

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
        impl.sharedModel.setRestoredAppCachedData(savedCart?.subtitle)
        impl.sharedModel.setAppCacheData(savedCart?.subtitle)

        // Success is published only after applyMenuInfo returns, so observers get data that is
        // already applied.
        impl.resMenuRepository.launch {
            impl.applyMenuInfo(data, savedCart)
            impl.getMenuResourceLiveData().value = Resource.success(data)
        }
    }

}
