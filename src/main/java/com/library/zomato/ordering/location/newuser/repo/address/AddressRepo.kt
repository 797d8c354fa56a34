/*
 * Declares the suspending contract for saving an address and getting back an AddressResult
 * describing the outcome.
 */
package com.library.zomato.ordering.location.newuser.repo.address

import com.library.zomato.ordering.location.newuser.repo.address.models.AddressResult
import com.library.zomato.ordering.location.newuser.repo.address.models.SaveAddressRequestData

interface AddressRepo {
    suspend fun saveAddress(data: SaveAddressRequestData): AddressResult
}
