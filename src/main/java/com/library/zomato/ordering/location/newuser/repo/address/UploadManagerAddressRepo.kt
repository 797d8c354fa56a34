/*
 * Saves an address by passing each field of SaveAddressRequestData to AddressAndBookmarkManager
 * and turning its callback reply into a suspending AddressResult. The call is made on the IO
 * dispatcher inside suspendCoroutine, so the caller stays suspended until one of the two callback
 * methods resumes it. A transport failure gives an error with no message. A reply counts as
 * success only when its body exists and its status reads "success" in any letter case. Every other
 * reply becomes an error carrying the server's message, which may be null.
 */
package com.library.zomato.ordering.location.newuser.repo.address

import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer
import com.library.zomato.ordering.location.newuser.repo.address.models.AddressResult
import com.library.zomato.ordering.location.newuser.repo.address.models.SaveAddressRequestData
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UploadManagerAddressRepo : AddressRepo {
    override suspend fun saveAddress(data: SaveAddressRequestData): AddressResult {
        // Runs the manager call on the IO dispatcher; withContext returns only after the callback
        // resumes the continuation.
        return withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                AddressAndBookmarkManager.saveAddress(
                    data.address,
                    data.instructions,
                    data.alias,
                    data.resId?.toString(),
                    data.mPreOrderEventId,
                    data.userAddressId ?: 0,
                    data.tempAddressId,
                    data.trackingSource,
                    data.addressLat,
                    data.addressLon,
                    data.place,
                    data.changevendorAddress,
                    data.locationId,
                    data.poi,
                    data.addressTemplate,
                    data.lat,
                    data.lon,
                    data.accuracy,
                    data.mapMovedByUser,
                    data.locationServicesOn,
                    data.locationPermissionGiven,
                    data.forceAddressAddition,
                    data.addressInputSource,
                    data.locationFlow,
                    data.initialLat,
                    data.initialLon,
                    data.audioUrl,
                    data.addressEndpointConfig,
                    object :
                        BaseRetrofitCallback<GsonGenericAddAddressResponseContainer>() {
                        override fun onFailureImpl(
                            call: Call<GsonGenericAddAddressResponseContainer>,
                            t: Throwable
                        ) {
                            // Any failure reported here becomes an error with a null message, so
                            // callers cannot tell it apart from a server reply that carries no
                            // message.
                            continuation.resume(AddressResult.ErrorResult(null))
                        }

                        override fun onResponseImpl(
                            call: Call<GsonGenericAddAddressResponseContainer>,
                            response: Response<GsonGenericAddAddressResponseContainer>?
                        ) {
                            val addAddressResponse = response?.body()
                            val status = addAddressResponse?.responseContainer?.status
                            // Success needs both a parsed body and a status matching "success"
                            // while ignoring case; for example, "SUCCESS" passes, while "failed"
                            // or a missing status falls to the error branch.
                            if (addAddressResponse != null && status != null && "success".equals(status, ignoreCase = true)) {
                                continuation.resume(
                                    AddressResult.SuccessResult(
                                        addressId = addAddressResponse.responseContainer.addressId,
                                        userAddress = addAddressResponse.responseContainer.userAddress,
                                    )
                                )
                            } else {
                                // Covers a null response, a null body and any non-success status;
                                // the message is whatever the container holds, possibly null.
                                continuation.resume(AddressResult.ErrorResult(addAddressResponse?.responseContainer?.errorMessage))
                            }
                        }
                    },
                    null,
                    null,
                )
            }
        }
    }

    companion object
}
