/*
 * Builds the customisation view model for a given CustomizationType, scoped to a
 * ViewModelStoreOwner that is only held weakly. createViewModel picks a branch for each type. Each
 * branch chooses the repository it will work on, copies openedFrom from the helper data onto that
 * repository, and asks a ViewModelProvider for the view model through a factory of its own.
 * ViewModelProvider hands back the instance already stored for that class in the owner, so a
 * factory and its arguments only take effect the first time for each owner. If the owner is gone,
 * or a dependency a branch needs is null, the call returns null instead of a view model.
 */
package com.library.zomato.ordering.menucart.providers

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.repo.HealthyCartRepository
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.BoxComboCartViewModel
import com.library.zomato.ordering.menucart.repo.CustomisationBottomSheetViewModel
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.rv.data.curator.CDNGCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesCustomizationCuratorImpl
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.viewmodels.CDNGCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.CustomizationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartCallbacks
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuPackagesViewModel
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Holds every dependency the branches may need. The nullable repositories and scope are checked
 * per branch, so a factory built with nulls still works but yields null for the types that need
 * them.
 */
class CustomizationViewModelFactory(
    @JvmField val viewModelStoreOwner: WeakReference<ViewModelStoreOwner>,
    @JvmField val resId: Int,
    @JvmField val menuCartRepo: MenuCartRepository?,
    @JvmField val coroutineScope: CoroutineScope?,
    @JvmField val restaurantRepo: RestaurantRepository?,
    @JvmField val cartRepo: MenuCartRepo?,
    @JvmField val customisationHelperData: CustomizationHelperData,
    @JvmField val selectedItemId: Int? = null
) {

    /**
     * Returns a MenuCartCallbacks view model for the type, or null. Example: for Repeat with
     * selectedItemId left at its default null, the inner let yields null, and that is returned
     * even though menuCartRepo is set.
     */
    fun createViewModel(customizationType: CustomizationType): MenuCartCallbacks? {
        // Once the owner has been collected, this let is skipped and control reaches the final
        // return null.
        viewModelStoreOwner.get()?.let { owner ->
            when (customizationType) {
                // Menu wraps menuCartRepo in a CustomisationRepoDelegate together with resId and
                // the type, and pairs it with a curator over the same repository.
                CustomizationType.Menu -> {
                    val openedFrom = customisationHelperData.openedFrom
                    // The repository's openedFrom is overwritten on every call, even when the
                    // provider returns a view model that already exists.
                    return menuCartRepo?.let {
                        it.openedFrom = openedFrom
                        ViewModelProvider(
                            owner,
                            MenuCustomisationViewModel.Factory(
                                CustomisationRepoDelegate(
                                    resId,
                                    menuCartRepo,
                                    customizationType,
                                    customizationHelperData = customisationHelperData
                                ), MenuCustomizationDataCuratorImpl(menuCartRepo)
                            )
                        )
                            .get(MenuCustomisationViewModel::class.java)
                    }
                }
                // Repeat and Change share CustomizationViewModel and need both menuCartRepo and
                // selectedItemId; openedFrom is written only when both are present.
                CustomizationType.Repeat, CustomizationType.Change -> {
                    val openedFrom = customisationHelperData.openedFrom
                    return menuCartRepo?.let {
                        selectedItemId?.let { selectedItemId ->
                            it.openedFrom = openedFrom
                            ViewModelProvider(
                                owner,
                                CustomizationViewModel.CustomizationViewModelFactory(
                                    it,
                                    customisationHelperData, selectedItemId,
                                    customizationType
                                )
                            )
                                .get(CustomizationViewModel::class.java)
                        }
                    }
                }
                // DiningPackages builds a CustomisationBottomSheetViewModel as the repository
                // layer for MenuPackagesViewModel and pairs it with a packages-specific curator.
                CustomizationType.DiningPackages -> {
                    val openedFrom = customisationHelperData.openedFrom
                    return menuCartRepo?.let {
                        it.openedFrom = openedFrom
                        ViewModelProvider(
                            owner,
                            MenuPackagesViewModel.MenuPackagesViewModelFactory(
                                CustomisationBottomSheetViewModel(
                                    resId,
                                    menuCartRepo,
                                    customizationType,
                                    customisationHelperData
                                ), DiningPackagesCustomizationCuratorImpl(menuCartRepo)
                            )
                        )
                            .get(MenuPackagesViewModel::class.java)
                    }
                }

                // HealthyMeal picks a repository and finds the page data if none was passed in. It
                // creates the view model only when both a repository and page data exist.
                CustomizationType.HealthyMeal -> {
                    var cartRepository: HealthyCartRepository? = null

                    val openedFrom = customisationHelperData.openedFrom
                    var nextPageDataHealthy = customisationHelperData.nextPageDataHealthy

                    // With setupOnlineOrdering true and no page data, this block is skipped and
                    // the method falls through to return null.
                    if(!customisationHelperData.setupOnlineOrdering || nextPageDataHealthy != null) {

                        if (nextPageDataHealthy != null) {
                            // Creating a new repository over the model carried by the page data
                            cartRepository = HealthyCartRepository(
                                MenuCartSharedModelImpl(nextPageDataHealthy.menuCartModel), nextPageDataHealthy)
                        }

                        // Falling back to the already created repository
                        val cartRepo = if(cartRepository != null) cartRepository else menuCartRepo

                        // From here on, cartRepo means the local chosen above, not the
                        // MenuCartRepo field. It is menuCartRepo unless page data was passed in.
                        cartRepo?.openedFrom = openedFrom

                        // Creating data when none was passed
                        if (nextPageDataHealthy == null) {
                            // A repository that is already a HealthyCartRepository supplies its
                            // own page data. Otherwise the item is looked up by itemId and
                            // categoryId and wrapped with NextPageDataHealthy.createData. An empty
                            // or null itemId, or a lookup that yields null, leaves the data null.
                            if (cartRepo is HealthyCartRepository) {
                                nextPageDataHealthy = cartRepo?.nextPageData
                            } else {

                                if (cartRepo != null && !TextUtils.isEmpty(customisationHelperData.itemId)) {
                                    nextPageDataHealthy = cartRepo.findMenuItem(
                                            customisationHelperData.itemId, customisationHelperData.categoryId)?.let { NextPageDataHealthy.createData(it) }
                                }
                            }
                        }

                        // The page data only gates creation here and is not passed to the factory.
                        // The factory receives the chosen repository, the helper data and a
                        // curator built over menuCartRepo.
                        return nextPageDataHealthy?.let {
                            cartRepo?.let {
                                ViewModelProvider(
                                    owner,
                                    HealthyCustomisationViewModel.HealthyViewModelFactory(
                                        cartRepo, customisationHelperData,
                                        MenuCustomizationDataCuratorImpl(menuCartRepo)
                                    )
                                )
                                    .get(
                                        HealthyCustomisationViewModel::class.java
                                    )
                            }
                        }
                    }
                }

                // CDMenu follows the HealthyMeal pattern but has no setupOnlineOrdering check, and
                // it looks the item up through MenuCartDefaults using itemId alone.
                CustomizationType.CDMenu -> {
                    var cdRepo: MenuCartRepository? = null

                    val openedFrom = customisationHelperData.openedFrom
                    var nextPageData = customisationHelperData.nextPageDataHealthy

                        // The delegate is built only when restaurantRepo, the cartRepo field and
                        // coroutineScope are all present. restaurantRepo is checked but not passed
                        // on.
                        if (restaurantRepo != null && cartRepo != null && coroutineScope != null) {
                            cdRepo = MenuCartDelegate(cartRepo)
                        }

                        // Falling back to the already created repository
                        val cartRepo = if(cdRepo != null) cdRepo else menuCartRepo

                        cartRepo?.openedFrom = openedFrom

                        // Creating data when none was passed
                        if (nextPageData == null) {
                            if (cartRepo is HealthyCartRepository) {
                                nextPageData = cartRepo?.nextPageData
                            } else {

                                if (cartRepo != null && !TextUtils.isEmpty(customisationHelperData.itemId)) {
                                    nextPageData = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(
                                            cartRepo,
                                            customisationHelperData.itemId
                                        )?.let { NextPageDataHealthy.createData(it) }
                                }
                            }
                        }

                    // Page data, coroutineScope and the chosen repository must all be non-null.
                    // The scope is required even when the menuCartRepo fallback is used, yet it is
                    // not handed to the factory.
                    return nextPageData?.let {
                        coroutineScope?.let {
                            cartRepo?.let {
                                ViewModelProvider(
                                    owner,
                                    CDNGCustomisationViewModel.ViewModelFactory(
                                        cartRepo, customisationHelperData,
                                        CDNGCustomizationDataCuratorImpl(menuCartRepo)

                                    )
                                )
                                    .get(
                                        CDNGCustomisationViewModel::class.java
                                    )
                            }
                        }
                    }
                }
                // Cart uses the same MenuCustomisationViewModel class as Menu, so for one owner,
                // whichever branch runs first creates the instance and the other gets that same
                // one back. Its repository layer is a BoxComboCartViewModel that also receives the
                // cartRepo field, which may be null.
                CustomizationType.Cart -> {
                    val openedFrom = customisationHelperData.openedFrom
                    return menuCartRepo?.let {
                        it.openedFrom = openedFrom
                        ViewModelProvider(
                            owner, MenuCustomisationViewModel.Factory(
                                BoxComboCartViewModel(resId, it,
                                    customisationHelperData, cartRepo), MenuCustomizationDataCuratorImpl(menuCartRepo))
                        ).get(MenuCustomisationViewModel::class.java)
                    }
                }
            }
        }
        // Reached when the owner is gone, or when HealthyMeal skips its block.
        return null
    }
}
