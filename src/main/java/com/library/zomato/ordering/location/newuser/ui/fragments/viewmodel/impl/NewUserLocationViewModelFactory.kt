/*
 * Builds the screen's view model through a saved-state factory. The framework calls create with a
 * SavedStateHandle tied to the owner's saved-state registry. The factory passes that handle,
 * together with the repos, init config and tracker it stores, into NewUserLocationViewModelImpl.
 * It serves one view-model type, and any other request throws.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.impl

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.repo.address.AddressRepo
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.NewUserLocationRepo
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.library.zomato.ordering.location.newuser.utils.tracking.AddressTracker
import com.library.zomato.ordering.location.newuser.utils.tracking.DefaultLocationTracker

class NewUserLocationViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val newUserLocationRepo: NewUserLocationRepo,
    private val addressRepo: AddressRepo,
    private val initConfig: NewUserLocationInitConfig,
    trackingHelper: DefaultLocationTracker
) : AbstractSavedStateViewModelFactory(owner, null) {
    private val trackingHelper: AddressTracker = trackingHelper

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The check passes when the requested class is NewUserLocationViewModel or one of its
        // supertypes, such as ViewModel. A request for NewUserLocationViewModelImpl itself fails
        // the check and reaches the throw.
        return if (modelClass.isAssignableFrom(NewUserLocationViewModel::class.java)) {
            NewUserLocationViewModelImpl(
                handle,
                newUserLocationRepo,
                addressRepo,
                initConfig,
                trackingHelper
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
