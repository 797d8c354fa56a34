/*
 * Specializes the customisation view model for dining packages: header, error and item id streams
 * come straight from the bottom sheet repository, and package cards come from mapping its packages
 * resource through the packages curator. Counter taps on a package are logged as a custom
 * analytics event with restaurant, item, direction, count and membership.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.CustomisationBottomSheetViewModel
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuPackagesViewModel(override val repository: CustomisationBottomSheetViewModel, val curator: DiningPackagesDataCurator): MenuCustomisationViewModel(repository, curator) {

    private val titleLiveData = repository.titleLiveData

    override fun getHeaderTextLiveData() = titleLiveData

    /**
     * The passed data is not used; the header always comes from the curator and is inserted at
     * index 0 so it precedes every other item.
     */
    override fun addHeaderData(data: CustomizationHelperData) {
        items.add(0, curator.getBrunchesCustomizationHeaderData(repository))
    }

    override fun getCurator(): CustomizationDataCurator {
        return curator
    }

    override fun trackRepeatButton(quantity: Int, direction: Int) {
        val logEventType = CustomEventMetric.newEvent()
        logEventType.eventName = "PackagesCounterTapped"
        logEventType.resId = repository.resId.toString()
        logEventType.itemId = repository.item.itemId
        // Only direction 1 counts as an add; for example quantity 3 with direction -1 logs action
        // remove and count 3.
        logEventType.action = if(direction == 1) "add" else "remove"
        logEventType.count = quantity.toString()
        logEventType.membership = if(repository.isProMember) "pro" else "non_pro"
        logEventType.send()
    }

    /**
     * Errors reuse the title stream, so an error title and the header share one source.
     */
    override fun getCustomisationErrorLiveData() = titleLiveData
    override fun getItemIdLiveData() = snackBarLiveData
    private val snackBarLiveData = repository.bottomSnackbarLiveData

    /**
     * A null resource or null data yields an empty list; cards the curator cannot build are
     * dropped, and each kept card gets the repository currency symbol.
     */
    private val packagesLiveData = AppCommunicator.mediateLiveData<Resource<List<UniversalRvData>>, List<UniversalRvData>>(
            source = repository.packagesLiveData,
            mapFunction = { resource ->
                resource?.data.orEmpty()
                        .mapNotNull(curator::getCustomizationDiningCardData)
                        .onEach { it.currencySymbol = repository.currencySymbol }
            })

    override fun getRecommendationItems() = packagesLiveData

    class MenuPackagesViewModelFactory(private val repository: CustomisationBottomSheetViewModel, private val curator: DiningPackagesDataCurator) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuPackagesViewModel(repository, curator) as T
        }
    }
}
