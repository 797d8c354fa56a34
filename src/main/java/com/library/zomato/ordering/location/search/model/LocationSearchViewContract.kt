/*
 * Defines what the location search screen needs from its view model: read-only settings, LiveData
 * holding the current screen state, SingleEventLiveData for one-shot events such as toasts,
 * navigation and item actions, and the methods the UI calls on selection, deletion, refresh and
 * address results. It extends OrderEventListener, so an implementation must also handle those
 * callbacks. State is exposed only as LiveData or SingleEventLiveData, so the view observes it and
 * cannot set it through this interface.
 */
package com.library.zomato.ordering.location.search.model

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.library.zomato.ordering.location.search.api.TopSearchSnippetV2
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.location.model.CountryModel
import com.zomato.commons.network.Resource

interface LocationSearchViewContract : OrderEventListener {
    val starterConfig: LocationSearchActivityStarterConfig
    val entityName: String?
    val cityName: String;
    val title: String?
    val resultType: ResultType?
    val isAddressFlow: Boolean;
    val isFromCheckout: Boolean;
    val resId: Int?;
    val pinLocationInfoLiveData: LiveData<PinLocationInfo>
    val titleLiveData: LiveData<Pair<String, String>>
    val footerData: LiveData<FooterData>
    val messageData: LiveData<MessageData>
    val addressLiveData: LiveData<LocationMapFooter>
    val isRefreshing: Boolean
    val isLoading: Boolean;
    val isSearchActive: Boolean;
    val searchQuery: String?
    val isEmptyState: Boolean
    val locationsLiveData: LiveData<List<UserAddress>>
    val addressesLiveData: LiveData<Resource<List<CountryModel>>>
    val handler: Handler
    /**
     * Each value pairs an Int with a LoadState; AddressLoadCallback, for one, posts Pair(1,
     * LOADED) to its view model's loadStateLive.
     */
    val loadState: LiveData<Pair<Int, LoadState>>
    val latLngResponse: LiveData<LocationFromLatLngResponse>
    val buttonData: LiveData<ButtonData>
    val errorMessage: LiveData<MessageData>
    val locationItemEvents: SingleEventLiveData<LocationItemData>
    fun onLocationSelected(item: LocationItemData)
    fun hasLocationPermission(): Boolean

    fun selectItem(position: Int)

    /**
     * Both snippet lists are nullable, so callers must handle the case where none are present.
     */
    val topSnippets: List<TopSearchSnippet>?
    val topSnippetsV2: List<TopSearchSnippetV2>?
    val toastEvents: SingleEventLiveData<String>
    val errorEvents: SingleEventLiveData<String>;
    val resultsEvents: SingleEventLiveData<LocationItemData>
    /**
     * A navigation event carries a full SearchQuery: the flow flag, the text, the limit and the
     * entity title and subtitle.
     */
    val navigationEvents: SingleEventLiveData<SearchQuery>
    val actionEvents: SingleEventLiveData<LocationSearchViewModel.LocationSearchEvent>
    /**
     * Void is the payload type, so these events carry no data beyond the fact that they fired.
     */
    val unitEvents: SingleEventLiveData<Void>
    fun clearSearch()
    val isSaveEnabled: Boolean
    val isSearchEnabled: Boolean;
    val isPinSet: Boolean;
    val isAddressSaved: Boolean;
    fun onAddressResult(result: AddressResultModel)
    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun fetchCurrentLocation()
    fun showLocationDialog()
    fun finishFlow()
    fun refreshLocations()
    fun showMessage(message: String)
    /**
     * How two locations are judged the same is left to the implementation.
     */
    fun isSameLocation(location: ZomatoLocation): Boolean
    val selectedPosition: Int;
    fun onLocationDelete(item: LocationItemData)

}
