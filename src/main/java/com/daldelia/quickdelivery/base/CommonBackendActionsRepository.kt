/*
 * Sends a backend request described by QdFetchApiActionData through the shared CalvizoApiService,
 * optionally attaching the current cart. It reads the cart once from the cart database flow. It
 * then builds the body map and picks POST, PATCH or GET from the action type.
 */
package com.daldelia.quickdelivery.base

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.CalvizoApiService
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.google.gson.Gson
import com.daldelia.quickdelivery.QuickDeliveryLib
import kotlinx.coroutines.flow.first

abstract class CommonBackendActionsRepository<Fetcher, Service> (
    clazz: Class<Service>,
    TAG: String = "QuickDelivery"
) : BaseApi<Fetcher, Service>(clazz, TAG) {

    /**
     * Returns null when fetchApiData or its url is null, when the service is not a
     * CalvizoApiService, or for request types other than POST, PATCH and GET.
     */
    suspend fun callBackendActionFetchApi(fetchApiData: QdFetchApiActionData?): FetchApiResponseModel? {
        fetchApiData?.apply {
            // A missing url ends the call with null before any database read.
            val url = url ?: return null

            // When extraParams is present, entries such as cart_items are added to that same map
            // instead of a new one.
            val bodyParamsMap: MutableMap<String, Any?> = extraParams ?: HashMap()
            // Add any additional necessary fields in bodyParamsMap here
            val items = QuickDeliveryLib.cartDBManager.cartDao.getAll().first()
            if (sendCartItems == true) {
                // Product ids are sent as one comma-separated string, for example items 12 and 7
                // become "12,7".
                bodyParamsMap["cart_items"] = items.joinToString(",") { it.productId.toString() }
            }

            return when (type) {
                RequestMethodType.POST -> {
                    // If the map cannot be turned into a JSON object, the error is logged and the
                    // request is still sent with a null body.
                    val body = try {
                        Gson().toJsonTree(bodyParamsMap).asJsonObject
                    } catch (e: Exception) {
                        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                        null
                    }
                    (service as? CalvizoApiService)?.postRequest(
                        url ?: "",
                        body
                    )
                }

                RequestMethodType.PATCH -> {
                    val body = try {
                        Gson().toJsonTree(bodyParamsMap).asJsonObject
                    } catch (e: Exception) {
                        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                        null
                    }
                    (service as? CalvizoApiService)?.patchRequest(
                        url ?: "",
                        body
                    )
                }

                RequestMethodType.GET -> {
                    // GET query parameters must be strings, so entries with null values are
                    // dropped and the others are converted with toString.
                    val params = HashMap<String, String>()
                    for ((key, value) in bodyParamsMap) {
                        value?.let {
                            params[key] = value.toString()
                        }
                    }
                    (service as? CalvizoApiService)?.getRequest(url ?: "", params)
                }

                else -> null
            }
        }
        // Reached only when fetchApiData is null, because the apply block returns in every other
        // case.
        return null
    }
}
