/*
 * Loads Pro membership data from ProApi, adding the city, location and locale taken from static
 * helpers. applyActivationCode and getPageData call ProApi directly and force the result to be
 * non-null, so a null response throws NullPointerException. createOrder turns the callback-based
 * PurchaseOrderLoader into a suspend call. It builds the form parameters, starts a
 * PurchaseCallTask on AsyncTask's thread pool and suspends until the task resumes the continuation
 * with an order or an exception.
 */
package com.application.zomato.pro.membership.data

import android.os.AsyncTask
import com.application.zomato.pro.common.ProApi
import com.application.zomato.pro.membership.domain.ProMembershipRepository
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.red.data.ActivationResponse
import com.application.zomato.red.data.GoldActivationData
import com.application.zomato.red.data.PurchaseOrder
import com.application.zomato.red.payments.PurchaseOrderLoader
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.network.utils.NetworkUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ProMembershipFetcherImpl(private val proService: ProApi) : ProMembershipRepository {

    override suspend fun applyActivationCode(activationCode: String): ActivationResponse {
        return proService.checkActivationCode(
            LocationController.getCityId(),
            activationCode,
            NetworkUtils.getLocaleParams()
        )!!
    }

    override suspend fun createOrder(request: GoldActivationData): PurchaseOrder {
        val postParams = HashMap<String, String>()

        // When request.data is null, no parameters are added and the order is still sent with an
        // empty form.
        request.data?.let { activationData ->

            activationData.user?.let { user ->
                postParams.put("phone", user.phone)
                postParams.put("name", user._name)
                postParams.put("email", user.email)
                postParams.put("vat_number", user.vatNumber)
            }

            postParams.put("plan_id", activationData.planId.toString())
            postParams.put("amount", activationData.amount.toString())
            postParams.put(
                "is_activation_code_applied",
                activationData.isActivationCodeApplied.toString()
            )
        }

        return suspendCancellableCoroutine { cont ->
            val task = PurchaseCallTask(cont)

            // The builder must be set before the task starts, because the task reads it while it
            // runs.
            task.requestBuilder = OrderUtils.toFormBuilder(postParams)

            // THREAD_POOL_EXECUTOR runs the task in parallel instead of on AsyncTask's default
            // serial executor, so it does not wait behind other AsyncTasks.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

            // Stop the running task when the caller is cancelled
            cont.invokeOnCancellation {
                // cancel(true) may interrupt the worker thread; the isCancelled check stops a
                // second cancel on a task that was already cancelled.
                if (!task.isCancelled) {
                    task.cancel(true)
                }
            }
        }
    }

    override suspend fun getPageData(
        deeplinkParams: Map<String, String>
    ): ProHomePageData {
        // Later puts overwrite earlier ones. A deeplink key that has the same name as a locale key
        // is replaced by the locale value, and lat, lon and city_id always win over both.
        val postParams = HashMap<String, String>().apply {
            putAll(deeplinkParams)
            putAll(NetworkUtils.getLocaleParams())
            // When no location is known, the ?. chain gives null, and its toString sends the text
            // "null".
            put("lat", LocationController.getLocation()?.entityLatitude.toString())
            put("lon", LocationController.getLocation()?.entityLongitude.toString())
            put("city_id", LocationController.getCityId().toString())
        }

        return proService.fetchHomePage(postParams)!!
    }

    /**
     * Connects the loader's callbacks to the suspended createOrder call. A null order is treated
     * the same as a load failure.
     */
    class PurchaseCallTask(private val cont: CancellableContinuation<PurchaseOrder>) :
        PurchaseOrderLoader() {
        override fun onLoaded(purchaseOrder: PurchaseOrder?) {
            purchaseOrder?.let {
                cont.resume(it)
            } ?: kotlin.run {
                cont.resumeWithException(Throwable("Make purchase call failed"))
            }
        }

        /**
         * Nothing to report at start; the continuation stays suspended until a result callback
         * arrives.
         */
        override fun onLoadStarted() {
        }

        override fun onLoadFailed() {
            cont.resumeWithException(Throwable("Make purchase call failed"))
        }
    }
}
