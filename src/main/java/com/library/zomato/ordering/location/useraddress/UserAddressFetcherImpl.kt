/*
 * Fetches saved addresses and share links through a Retrofit service built when the object is
 * constructed. fetchUserAddresses first picks an endpoint from the config, consulting a shared
 * preference only for DONT_FORCE. On the gateway path it sends only locale parameters. On the
 * legacy path it gathers device position, accuracy, source, business line and the current address
 * id. Both calls are enqueued with SearchAddressCallback, so the caller receives results the same
 * way regardless of endpoint.
 */
package com.library.zomato.ordering.location.useraddress

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.model.AddressLoadCallback
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils

class UserAddressFetcherImpl(val needsEntityData: Boolean): UserAddressFetcher {
    val apiService: AddressApiService = ZomatoNetworkHelper.createService(AddressApiService::class.java)


    override fun requestAddressShare(addressId: Int, responseCallback: ResponseCallback<AddressShareResponse>) {
        apiService.generateSharingLink(AddressShareRequest(addressId)).enqueue(AddressShareCallback(responseCallback))
    }


    override fun fetchUserAddresses(resId: Int?, serviceType: String?, source: LocationSearchSource?,locationContextCheckPoint: String?, getAddressEndpointConfig: AddressEndpointConfig,
                                    callback: AddressLoadCallback) {
        val isLocationValid = LocationController.isLocationReady()
        // For example, DONT_FORCE with the preference never written yields false, which selects
        // the legacy subzone call.
        val isLocationGetWithGateWay = when(getAddressEndpointConfig){
            AddressEndpointConfig.FORCE_GATEWAY->{
                true
            }
            AddressEndpointConfig.FORCE_OLD->{
                false
            }
            AddressEndpointConfig.DONT_FORCE->{
                SharedPrefs.getBoolean("is_get_address_through_gateway", false)
            }
        }
        val apiCall = if(isLocationGetWithGateWay){
            // The gateway call ignores resId, serviceType, source and the checkpoint; only the
            // locale parameters are sent.
            apiService.getUserAddresses(NetworkUtils.getLocaleParams())
        }
        else{
            // fetch user addresses with subzone params
            val lat = if(isLocationValid) LocationController.getInstance().locationStore.latitude else null
            // Coordinates and accuracy are sent only when the location controller reports ready.
            // Otherwise they are null, and Retrofit leaves them out of the URL.
            val lng = if(isLocationValid) LocationController.getInstance().locationStore.longitude else null
            // toInt drops any fractional part of the accuracy preference.
            val horizontalAccuracy = if(isLocationValid) LocationController.getInstance().accuracyPreference.toInt() else null
            // The source name is lowercased before sending; a null source yields no source
            // parameter.
            val sourceParam = source?.source?.lowercase()
            val locationContextCheckPointParam = locationContextCheckPoint
            val localeParams =  NetworkUtils.getLocaleParams()
            val lineOfBusiness = OrderingHelper.lineOfBusinessFor(source?.source)
            val current_address_Id=LocationController.getLocation()?.addressId
            apiService.getUserAddressesWithSubzones(resId = resId,
                    serviceType = serviceType,
                    needsEntityData = if (needsEntityData) 1 else 0, deviceLat =  lat ,
                    deviceLon= lng,
                    horizontalAccuracy = horizontalAccuracy,
                    source = sourceParam,
                    locationContextCheckPoint = locationContextCheckPointParam,
                    queryMap = localeParams,lineOfBusiness = lineOfBusiness,current_address_Id)
        }
        apiCall.enqueue(SearchAddressCallback(callback))
    }


}
