/*
 * Declares the members a location search view model exposes. LiveData streams carry ongoing state
 * such as load state, location names, map footer, messages and button data. SingleEventLiveData
 * fields carry one-shot events such as confirmation, errors, toasts, selection and dismissal.
 * Methods cover search input, location changes, address selection, keyboard and back handling. The
 * interface extends the adapter's LocationItemListener, so one implementation also handles row
 * callbacks. Events declared nullable may be absent, and callers must null-check them before
 * observing.
 */
package com.library.zomato.ordering.location.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlin.Pair

interface LocationSearchContract : LocationSearchAdapter.LocationItemListener {
    val refreshEvent: SingleEventLiveData<Boolean>
    /**
     * Returns a MediatorLiveData, not a lifecycle owner type.
     */
    fun getLifecycleOwner(): MediatorLiveData<*>
    val locationNames: LiveData<Pair<String, String>>

    fun isSearchEnabled(): Boolean

    fun setSearchQuery(query: String)

    val query: String

    val loadState: LiveData<Pair<Int, LoadState>>

    val locationFromLatLng: LiveData<LocationFromLatLngResponse>

    val pinLocationInfo: LiveData<PinLocationInfo>

    val message: LiveData<MessageData>

    val warningMessage: LiveData<MessageData>

    val footerData: LiveData<FooterData>

    /**
     * One-shot event pairing the confirm-location init model with a Location that may be null.
     */
    val confirmLocationEvent: SingleEventLiveData<Pair<ConfirmLocationFragment.InitModel, Location?>>

    val errorEvent: SingleEventLiveData<String>

    val internalStoreOwner: MutableLiveData<*>?

    val zomatoLocationResult: SingleEventLiveData<Pair<ZomatoLocation, ResultType?>>?

    fun onAddressSelected(addressResultModel: AddressResultModel)

    /**
     * Pairs the chosen address with a ResultType that may be null.
     */
    val addressResultEvent: SingleEventLiveData<Pair<AddressResultModel, ResultType?>>?

    val buttonData: LiveData<ButtonData>

    fun getLocationItem(): LiveData<RecyclerItem?>

    val permissionEvent: SingleEventLiveData<Boolean>?

    fun hideKeyboard()

    /**
     * Accepts a null LoadState along with the position it applies to.
     */
    fun updateLoadState(loadState: LoadState?, position: Int)

    fun onBackPressed()

    val initModel: SingleEventLiveData<ConfirmLocationFragment.InitModel>

    val event: SingleEventLiveData<LocationSearchViewModel.LocationEvent>

    val zomatoLocationEvent: SingleEventLiveData<ZomatoLocation>

    val actionEvent: SingleEventLiveData<LocationSearchViewModel.LocationSearchEvent>

    val locationInfo: LiveData<LocationMapFooter>

    /**
     * The location argument may be null.
     */
    fun onLocationChanged(location: Location?, shouldShowSuggestions: Boolean)

    val selectedIndex: SingleEventLiveData<Int>

    /**
     * Nullable, so callers must handle the case where no position is returned.
     */
    fun getPosition(): Int?

    fun selectAddress(address: UserAddress)

    val toastEvent: SingleEventLiveData<String>

    fun isLocationPermitted(): Boolean

    val selectedText: String?

    val dismissEvent: SingleEventLiveData<Boolean>?

    val completionEvent: SingleEventLiveData<Void>?
}
