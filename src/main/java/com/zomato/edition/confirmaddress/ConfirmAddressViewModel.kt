/*
 * Backs the confirm-address screen: page loading is inherited from EditionGenericListViewModel,
 * set up to POST to the router's address-confirmation URL through the given repository. It adds
 * LiveData for a confirm overlay and a toast message, plus mutable fields that the activity fills
 * in, such as coordinates and the serviceable flag. The nested factory exists because the
 * constructor needs a repository.
 */
package com.zomato.edition.confirmaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.APIRequestType
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionRequestLocationModel
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel

class ConfirmAddressViewModel(repo: EditionGenericRepositoryInterface) : EditionGenericListViewModel(EditionIntentRouter.okycAddressConfirmUrl, APIRequestType.POST, repo) {

    val confirmOverlayLD = MutableLiveData<NitroOverlayData>()
    val confirmAddressToastLD = MutableLiveData<String>()
    /**
     * Latitude and longitude are kept as strings, written by the activity once a location is
     * fetched.
     */
    var mLatitude: String? = null
    var mLongitude: String? = null
    var mServiceable: String? = null
    var mLocationRequestModel: EditionRequestLocationModel? = null
    var mPositiveButtonData: EditionButtonData? = null
    var mNegativeButtonData: EditionButtonData? = null

    companion object {
        class RepositoryViewModelFactory(private val repository: EditionGenericRepositoryInterface) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked, so a ConfirmAddressViewModel comes back whatever class is
                // asked for; callers must request ConfirmAddressViewModel::class.java.
                return ConfirmAddressViewModel(repository) as T
            }
        }
    }
}
