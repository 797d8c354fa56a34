/*
 * Declares the contract for the new-user location screen's view model: subclasses supply the UI
 * state holder, load a page for a location, turn on the address form and provide the search and
 * address-form presenters. The one concrete method passes a location-search result into
 * loadLocation, so a picked location reloads the page the same way the first load does.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.NewUserLocationViewModelState
import com.library.zomato.ordering.location.newuser.utils.template.AddressFormPresenter
import com.zomato.ui.atomiclib.utils.ActionHandler

abstract class NewUserLocationViewModel : ViewModel(), ActionHandler {

    abstract val uiState: NewUserLocationViewModelState

    abstract fun loadLocation(
        zomatoLocation: ZomatoLocation?,
        pageLoadData: PageLoadData,
    )

    abstract fun activateAddressForm(pageLoadData: PageLoadData)

    abstract fun getSearchTemplate(): AddressFormPresenter

    abstract fun getAddressFormTemplate(): AddressFormPresenter

    /**
     * The location search screen returns the picked ZomatoLocation under "extra_zomato_location"
     * (LocationResultObserver); the page is loaded again for it.
     */
    fun onLocationSearchResult(result: ActivityResult) {
        // A cancelled or failed search result is dropped and leaves the state unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        // A missing extra, or a value of another type, also ends here without any effect.
        val location = result.data?.extras?.getSerializable("extra_zomato_location") as? ZomatoLocation ?: return
        loadLocation(location, PageLoadData(false))
    }

    data class PageLoadData(
        val activateAddressFormOnLoad: Boolean,
    ) {
        companion object
    }
}
