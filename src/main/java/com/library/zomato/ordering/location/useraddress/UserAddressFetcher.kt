/*
 * Contract for address network work: generating a share link for one address and loading the
 * user's saved addresses. Each result is delivered asynchronously to the callback passed in.
 */
package com.library.zomato.ordering.location.useraddress

import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.model.AddressLoadCallback
import com.zomato.commons.network.ResponseCallback

interface UserAddressFetcher {
    fun requestAddressShare(addressId: Int, responseCallback: ResponseCallback<AddressShareResponse>)

    fun fetchUserAddresses(resId: Int?, serviceType: String?, source: LocationSearchSource?,locationContextCheckPoint: String?, getAddressEndpointConfig: AddressEndpointConfig,
                         callback: AddressLoadCallback)
}
