/*
 * Converts the network layer's callback result into a GetPageDataResponse and resumes the
 * coroutine that issued the request. A failure callback ends in Error. So does a response not
 * marked successful, a missing location response, or a status other than "success". Otherwise the
 * address and UI fields are copied into Success, mostly through null-safe chains. Each callback
 * path resumes the continuation once.
 */
package com.library.zomato.ordering.location.newuser.repo.newuserlocation

import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.library.zomato.ordering.location.newuser.utils.buildCuratedData
import com.library.zomato.ordering.order.address.v2.network.AddressResponseWithError
import com.zomato.commons.network.ResponseCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PageDataCallback(private val continuation: Continuation<GetPageDataResponse>) : ResponseCallback<Any> {

    /**
     * The failure cause is dropped, so the caller gets an Error with no code or message.
     */
    override fun onFailure(failureCause: Throwable?) {
        continuation.resume(GetPageDataResponse.Error())
    }

    override fun onSuccess(responseWithError: Any) {
        // The callback is typed Any, so a payload of any other type makes this cast throw
        // ClassCastException instead of resuming.
        val response = responseWithError as AddressResponseWithError
        val addressResponse = response.locationResponse
        if (response.isSuccess && addressResponse != null && addressResponse.status == "success") {
            // template
            val templateCuratedData = addressResponse.location?.addressTemplate?.let {
                // Curated data is built from the template alone, with no UI data; when there is no
                // template it stays null.
                buildCuratedData(
                    /* template = */ it,
                    /* uiData = */ null
                )
            }
            // A missing footer or footer title gives an empty page title, and the address template
            // always starts marked invalid here.
            continuation.resume(
                GetPageDataResponse.Success(
                    pageTitle = addressResponse.footerData?.title ?: "",
                    mapData = GetPageDataResponse.Success.MapData(
                        header = addressResponse.uiData?.locationData?.pinLocationInfoUI?.header,
                        startIcon = addressResponse.uiData?.locationData?.pinLocationInfoUI?.leftIcon,
                        title = addressResponse.uiData?.locationData?.pinLocationInfoUI?.title,
                        subtitle = addressResponse.uiData?.locationData?.pinLocationInfoUI?.subtitle,
                        endButton = addressResponse.uiData?.locationData?.pinLocationInfoUI?.rightButton,
                        footer = addressResponse.uiData?.locationData?.locationMapFooter,
                        latLng = addressResponse.location?.latLng,
                        headerGradient = addressResponse.uiData?.locationData?.pinLocationInfoUI?.gradientColorData
                    ),
                    addressData = GetPageDataResponse.Success.AddressData(
                        header = addressResponse.addressFormHeader,
                        template = addressResponse.location?.addressTemplate,
                        curatedData = templateCuratedData,
                        isTemplateValid = false
                    ),
                    location = addressResponse.location,
                    confirmButton = addressResponse.uiData?.locationData?.confirmButton
                )
            )
        } else {
            // errorCode arrives as text and is parsed here: "404" becomes 404, while a non-numeric
            // or null code becomes null.
            continuation.resume(
                GetPageDataResponse.Error(
                    errorCode = response.errorCode?.toIntOrNull(),
                    errorMessage = response.errorMessage
                )
            )
        }
    }
}
