/*
 * Builds the customisation list for one CDMenu item. The init block posts the first menu item of
 * the repo's next-page data, or a blank ZMenuItem, to selectedMenuItem. Each emission there runs
 * CustomisationListMapper with type 0. The mapper calls updateCustomisationData to cut the shared
 * items list back to its fixed leading rows, then appends the remaining rows, and the result
 * reaches observers through uiItemsLiveData. The init block comes after the property initializers,
 * so uiItemsLiveData already exists when the first item is posted.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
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
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CDNGCustomisationViewModel(private val healthyRepo: HealthyRepo,
                                    private val curator: CustomizationDataCurator) : MenuCustomisationViewModel(healthyRepo, curator) {

    /**
     * This is the repo's header LiveData object itself, so a value set through either reference is
     * seen through both.
     */
    val textData: MutableLiveData<TextData?> = healthyRepo.header

    /**
     * For type 0 the mapper returns the view model's own items list, so every emission is that
     * same mutable list after it has been rebuilt.
     */
    @Suppress("UNCHECKED_CAST")
    val uiItemsLiveData: MediatorLiveData<List<UniversalRvData>> = healthyRepo.selectedMenuItem.mediateLiveData(
            CustomisationListMapper(this, 0)) as MediatorLiveData<List<UniversalRvData>>

    /**
     * Base-class callers that ask for recommendations get the customisation rows instead.
     */
    override fun getRecommendationItems(): LiveData<List<UniversalRvData>> {
        return uiItemsLiveData
    }

    override fun getCurator(): CustomizationDataCurator {
        return curator
    }

    /**
     * Count changes do not touch the rows on this screen.
     */
    override fun updateItemCount(count: Int) {
    }

    /**
     * Keeps only the leading fixed rows: two when both header and carousel are present, one when
     * only one is. The header is added on the first call that returns one; until then, with no
     * carousel either, everything is cleared.
     */
    override fun updateCustomisationData(menuItem: ZMenuItem) {
        // The header is requested again on every call until the curator returns one. Inserting it
        // at index 0 keeps it first even when the carousel was added on an earlier call.
        if (!headerAdded) {
            curator.getCustomizationHeaderData(healthyRepo, CustomizationType.CDMenu)?.let {
                items.add(0, it)
                headerAdded = true
            }
        }

        if (!carouselAdded && !menuItem.media.isNullOrEmpty()) {
            addCarouselData(menuItem)
            carouselAdded = true
        }

        when {
            // For example, [header, carousel, slugs, tags] becomes [header, carousel], so the
            // mapper can append the other rows again without duplicates.
            headerAdded && carouselAdded -> while (items.size > 2) {
                items.removeAt(items.lastIndex)
            }
            !headerAdded && !carouselAdded -> items.clear()
            else -> while (items.size > 1) {
                items.removeAt(items.lastIndex)
            }
        }
    }

    class ViewModelFactory(private val repository: MenuCartRepository,
                           private val helperData: CustomizationHelperData,
                           private val dataCurator: CustomizationDataCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Any class other than CDNGCustomisationViewModel throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is also true for supertypes such as ViewModel, and those requests
            // get this class too.
            if (modelClass.isAssignableFrom(CDNGCustomisationViewModel::class.java)) {
                return CDNGCustomisationViewModel(
                        HealthyRepo(0, repository,
                                CustomizationType.CDMenu,
                                helperData),
                        dataCurator) as T
            }
            throw IllegalArgumentException("Unknown class name")
        }
    }

    init {
        val livedata = MutableLiveData<NextPageDataHealthy>()
        val item = healthyRepo.selectedMenuItem
        livedata.value = healthyRepo.nextPageData
        val data = healthyRepo.nextPageData
        // A null page, a null list and an empty list all fall back to a blank ZMenuItem.
        val menuItem = data?.menuItems?.getOrNull(0) ?: ZMenuItem()
        // postValue delivers the value later on the main thread, so the mapper first runs after
        // construction has finished.
        item.postValue(menuItem)
        if (menuItem.isShowCustomisation && menuItem.groups.isNullOrEmpty()) {
            healthyRepo.fetchCustomisations()
        } else {
            // As in HealthyCustomisationViewModel: the healthy-items flag is cleared.
            (healthyRepo.showHealthyItems as? MutableLiveData<Boolean>)?.postValue(false)
        }
    }
}
