/*
 * Posts a form to the restaurant ORP master endpoint for one tab and wraps the reply in a
 * NetworkResource. The form carries the caller's params, tabId, and optional postback and
 * menu-context strings. The query map carries locale, current location, a GPS permission flag and
 * notification permission params. A null reply or any exception becomes an error resource whose
 * data is a MasterApiResponseData built from the selected tab id, so callers still know which tab
 * failed.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.notifications.permission.NotificationPermissionUtils
import java.util.concurrent.CancellationException

@Suppress("ReturnCount")
internal suspend fun ResMenuDataFetcherImpl.fetchMasterDataBody(
    postBodyParams: Map<String, String>,
    selectedTabId: String,
    postbackParams: String?,
    resId: Int,
): NetworkResource<MasterApiResponseData> {

    return try {
        val formBuilder = OrderUtils.toFormBuilder(postBodyParams)
        formBuilder.add("tabId", selectedTabId)
        postbackParams?.let {
            formBuilder.add("master_postback_params", it)
        }
        AppContextualParamsHelper.stringParams["menu"]
            ?.let { menuContextParams ->
                formBuilder.add("menu_session_context_params", menuContextParams)
            }
        // Location params are merged after the locale params, and permission params after both, so
        // a later source overwrites any key it shares with an earlier one.
        val locationParams = NetworkUtils.getLocaleParams()
        val zomatoLocation = LocationController.instance.getCurrentLocation()
        zomatoLocation?.let {
            locationParams.putAll(it.locationParams)
        }
        // The flag is "1" only when location is enabled and permission is held; otherwise it is
        // "0".
        val isGpsPermissionGiven = if (LocationController.isLocationEnabled() &&
                LocationController.hasLocationPermission()) 1 else 0

        locationParams.put("is_gps_permission_given", isGpsPermissionGiven.toString())
        locationParams.putAll(NotificationPermissionUtils.buildPermissionParams())

        val sFormBody = formBuilder.build()
        val masterApiResponseData = ResMenuDataFetcherImpl.apiService.getRestaurantOrp(
            resId,
            locationParams,
            sFormBody
        )
        val resMenuResponse = masterApiResponseData
        if (resMenuResponse != null) {
            // The tab id is stamped on the reply, so success and error results both carry it.
            resMenuResponse.selectedTabId = selectedTabId
            NetworkResource.success(resMenuResponse)
        } else {
            ScreenFailureLogger.logScreenFailure(
                screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE,
                extraInfo = "Response is null",
                extraInfo2 = "{restaurant_orp/$resId}",
                extraInfo3 = "Response is null"
            )
            NetworkResource.error(data = MasterApiResponseData(selectedTabId))
        }
    } catch (e: Exception) {
        // Coroutine cancellation (kotlinx's CancellationException is this class) skips logging but
        // is still returned as an error, not rethrown.
        if (e !is CancellationException) {
            ScreenFailureLogger.logScreenFailure(
                screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE,
                extraInfo = e.localizedMessage,
                extraInfo2 = "{restaurant_orp/$resId}",
                extraInfo3 = "Called in ResMenuDataFetcherImpl",
                cancellationThrowable = e
            )
            CrashReporter.logException(e)
        }
        NetworkResource.error(data = MasterApiResponseData(selectedTabId))
    }
}
