/*
 * Backs the healthy-meal customisation screen. It exposes the selected item, a header and a
 * visibility flag as LiveData. The next-page data is available only when the wrapped cart
 * repository is a HealthyCartRepository. Loading goes through the delegate's healthy-catalogue
 * fetch.
 */
package com.library.zomato.ordering.healthy.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Customisation repository of the healthy-meal flow: the page data comes from the
 * [HealthyCartRepository] it is built on.
 */
class HealthyRepo(
    menuId: Int,
    repo: MenuCartRepository,
    customizationType: CustomizationType,
    customizationHelperData: CustomizationHelperData
) : CustomisationRepoDelegate(menuId, repo, customizationType, customizationHelperData = customizationHelperData) {

    val selectedMenuItem: MutableLiveData<ZMenuItem?> get() = selectedItemLive

    val header: MutableLiveData<TextData?> = MutableLiveData()

    val showHealthyItems: LiveData<Boolean> = MutableLiveData()

    /**
     * Reads the value on every access and is null whenever repo is some other MenuCartRepository.
     */
    val nextPageData: NextPageDataHealthy?
        get() = (repo as? HealthyCartRepository)?.nextPageData

    /**
     * Starts the delegate's healthy catalogue fetch and nothing else.
     */
    fun fetchCustomisations() = fetchHealthyCatalogue()
}
