/*
 * Decides whether a cart-triggered interstitial may be shown and, when it may, posts the current
 * cart to the configured endpoint in a coroutine and keeps the reply. Callers set
 * interstitialConfigData, resId and coroutineScope first. triggerInterstitialContentFetchCall then
 * gates on canShowInterstitial, builds a form body from the config's post params, the cart, the
 * filters and the delivery mode, and stores the body in interstitialResponse. Failures other than
 * cancellation go to CrashReporter through CoroutineErrorHandler.
 */
package com.library.zomato.ordering.menucart.interstitial

import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.data.InterstitialConfigData
import com.library.zomato.ordering.data.InterstitialItemResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.datafetcher.CartItemForRequest
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import okhttp3.FormBody
import java.util.concurrent.CancellationException

class MenuInterstitialFlowHelper {
    /**
     * Created once per helper instance; each fetch passes the full URL per call instead of relying
     * on a base URL.
     */
    val interstitialApi: InterstitialApi =
        RetrofitHelper.createRetrofitService(
            InterstitialApi::class.java,
            "Zomato",
        )
    /**
     * Read by both the gate and the fetch; while it is null, canShowInterstitial returns false and
     * no request is made.
     */
    var interstitialConfigData: InterstitialConfigData? = null
    /**
     * Cleared when a new fetch starts and set to the response body when that fetch ends, which is
     * null for an unsuccessful HTTP response.
     */
    var interstitialResponse: InterstitialItemResponse? = null
    /**
     * Handle of the latest fetch, cancelled at the start of each trigger so an older request is
     * stopped before a newer one begins.
     */
    var fetchJob: Job? = null
    /**
     * When null, the per-restaurant impression check is skipped and a blank res_id field is sent.
     */
    var resId: String? = null
    /**
     * Must be set before triggering; if it is null, no coroutine is launched and fetchJob becomes
     * null.
     */
    var coroutineScope: CoroutineScope? = null
    val exceptionHandler: MenuInterstitialFlowHelper.CoroutineErrorHandler =
        MenuInterstitialFlowHelper.CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    /**
     * Form field names of the request body built in triggerInterstitialContentFetchCall.
     */
    val postbackParamsKey = "postback_params"
    val appliedFilterSlugsKey = "applied_filter_slugs"
    val cartInfoKey = "cart_info"
    val resIdKey = "res_id"
    val deliveryModeKey = "delivery_mode"

    /**
     * Runs its checks in order and returns false at the first that fails: config present,
     * non-empty cart, non-empty URL, flow enabled, item count within the limit, and impression
     * limit for resId.
     */
    fun canShowInterstitial(cartItemCount: Int): Boolean {
        if (interstitialConfigData == null) return false
        if (cartItemCount == 0) return false
        if (interstitialConfigData
                ?.interstitialApiData
                ?.url
                .isNullOrEmpty()
        ) {
            return false
        }

        if (interstitialConfigData?.isFlowEnabled != true) return false

        // A missing limit defaults to 1, so without maxRequiredItemCount a cart of 2 items returns
        // false while a cart of 1 passes.
        val maxRequiredItemCount: Int = interstitialConfigData?.maxRequiredItemCount ?: 1
        if (cartItemCount > maxRequiredItemCount) return false

        resId?.let {
            if (!PopupImpressionTracker.canShowPopup(
                    interstitialConfigData?.popupMaxImpressionCount,
                    it,
                )
            ) {
                return false
            }
        }

        return true
    }

    fun triggerInterstitialContentFetchCall(
        cartItemCount: Int,
        cartItems: HashMap<String, ArrayList<OrderItem>>,
        deliveryMode: String?,
        appliedFilterSlugs: ArrayList<String>?,
    ) {
        // Cancelled even when the gate below fails; in that case interstitialResponse is left as
        // it was.
        fetchJob?.cancel()

        if (canShowInterstitial(cartItemCount)) {
            // Cleared before launching so readers don't see the previous cart's reply while the
            // new request is in flight.
            interstitialResponse = null
            fetchJob =
                coroutineScope?.launch(exceptionHandler) {
                    val apiKey = NetworkHelper.getApiKey()
                    val finalUrl =
                        apiKey +
                            interstitialConfigData
                                ?.interstitialApiData
                                ?.url

                    val safeAppliedFilterSlugs = appliedFilterSlugs ?: arrayListOf()

                    val formBuilder = FormBody.Builder()

                    // Config post params are forwarded only when present; the other four fields
                    // are added on every request.
                    interstitialConfigData?.interstitialApiData?.postParams?.let {
                        formBuilder.add(postbackParamsKey, it)
                    }

                    val cartInfoList = ArrayList<CartItemForRequest>()
                    // Map keys are ignored; every item with a positive quantity, from all lists,
                    // goes into the serialized cart_info.
                    cartItems.forEach { (_, items) ->
                        items.forEach { item ->
                            if (item.quantity > 0) {
                                cartInfoList.add(
                                    CartItemForRequest(
                                        item.quantity.toString(),
                                        item.item_id,
                                        item.parentCatgoryId,
                                        item.primarySlug,
                                        item.unit_cost.toString(),
                                        item.secondarySlugs,
                                        item.currentSource,
                                        item.initialSource,
                                        MenuCartHelper.Companion.getNestedMiniModels(item),
                                    ),
                                )
                            }
                        }
                    }

                    val cartInfoString = CommonsKitUtils.serialize(cartInfoList)

                    formBuilder.add(cartInfoKey, cartInfoString)
                    // Sent as the list's toString: slugs a and b become "[a, b]", and a null list
                    // becomes "[]".
                    formBuilder.add(appliedFilterSlugsKey, safeAppliedFilterSlugs.toString())
                    formBuilder.add(resIdKey, resId ?: "")
                    formBuilder.add(deliveryModeKey, deliveryMode!!)

                    val requestBody = formBuilder.build()

                    val response =
                        interstitialApi.postInterstitialContent(
                            url = finalUrl,
                            body = requestBody,
                        )
                    interstitialResponse = response.body()
                }

            fetchJob?.start()
        }
    }

    /**
     * Attached to each launched fetch; logs any failure that escapes it, but skips
     * CancellationException so cancelling fetchJob for a newer cart is not reported.
     */
    class CoroutineErrorHandler(
        key: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            if (exception !is CancellationException) {
                CrashReporter.logException(exception)
            }
        }
    }
}
