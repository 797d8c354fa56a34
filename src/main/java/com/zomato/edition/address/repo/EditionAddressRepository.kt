/*
 * Holds the address API service and the two LiveData streams that the callbacks write into and the
 * view model derives its state from; each EditionAddressViewModel creates its own repository.
 */
package com.zomato.edition.address.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionApiService
import com.zomato.edition.address.models.EditionAddressPostResponse
import com.zomato.edition.address.models.EditionAddressResponse

class EditionAddressRepository {

    val service = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    val getAddressLiveData = MutableLiveData<Resource<EditionAddressResponse>>()

    val postAddressLiveData = MutableLiveData<Resource<EditionAddressPostResponse>>()
}
