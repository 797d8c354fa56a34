/*
 * Healthy-meal customisation view model that exposes the repo's selected item and header as
 * LiveData. On construction it selects the first menu item from the repo's next-page data. If that
 * item asks for customisation but has no groups yet, it has the repo fetch them; otherwise it
 * posts false to the repo's showHealthyItems. The nested factory wraps a MenuCartRepository in a
 * HealthyRepo of type HealthyMeal before building the view model.
 */
package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.repo.HealthyRepo
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.atomiclib.data.text.TextData

class HealthyCustomisationViewModel constructor(private val repo: HealthyRepo, private val curator: CustomizationDataCurator) :
    MenuCustomisationViewModel(repo, curator) {

    val healthyData = MutableLiveData<NextPageDataHealthy?>()
    /**
     * This is the repo's own LiveData instance, so values posted by the repo or by this view model
     * reach the same observers; headerText below works the same way.
     */
    val selectedItem: MutableLiveData<ZMenuItem?> = repo.selectedMenuItem
    val headerText: MutableLiveData<TextData?> = repo.header

    init {
        healthyData.value = repo.nextPageData
        // When the next-page data or its menuItems is null, an empty ZMenuItem is selected
        // instead.
        val menuItem = repo.nextPageData?.menuItems?.get(0) ?: ZMenuItem()
        selectedItem.postValue(menuItem)
        if (menuItem.isShowCustomisation && menuItem.groups.isNullOrEmpty()) repo.fetchCustomisations()
        else (repo.showHealthyItems as MutableLiveData<Boolean>).postValue(false)
    }

    override fun updateItemCount(itemCount: Int) {
        // No-op for healthy meal customisation
    }

    override fun addHeaderData(helperData: CustomizationHelperData) {
        val headerData = curator.getCustomizationHeaderData(repo, CustomizationType.HealthyMeal)
        // The header goes in at index 0 so it sits above every other customisation row; nothing is
        // added when the curator returns null.
        headerData?.let { items.add(0, it) }
    }

    override fun getCurator(): CustomizationDataCurator {
        return curator
    }

    class HealthyViewModelFactory(private val repo: MenuCartRepository,
                                  private val customizationHelperData: CustomizationHelperData,
                                  private val curator: CustomizationDataCurator)
        : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HealthyCustomisationViewModel::class.java)) {
                // The HealthyRepo wraps the shared MenuCartRepository and helper data and is
                // created fresh for each view model.
                val healthyRepo = HealthyRepo(0, repo, CustomizationType.HealthyMeal, customizationHelperData)
                @Suppress("UNCHECKED_CAST")
                return HealthyCustomisationViewModel(healthyRepo, curator) as T
            }
            // Any requested class that is not assignable from HealthyCustomisationViewModel is
            // rejected here.
            throw IllegalArgumentException("Unknown class name")
        }
    }

}
