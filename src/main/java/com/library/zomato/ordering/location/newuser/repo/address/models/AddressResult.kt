/*
 * Result of an address call: success with its id and UserAddress, or an error with a possibly null
 * message.
 */
package com.library.zomato.ordering.location.newuser.repo.address.models

import com.library.zomato.ordering.data.UserAddress

sealed interface AddressResult {
    data class SuccessResult(val addressId: Int, val userAddress: UserAddress) : AddressResult
    data class ErrorResult(val errorMessage: String?) : AddressResult
}
