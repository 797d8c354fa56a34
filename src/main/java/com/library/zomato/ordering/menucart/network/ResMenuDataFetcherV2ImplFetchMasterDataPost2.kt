/*
 * Runs the same request flow against the gateway menu V2 endpoint and returns a NetworkResource.
 * The form is built from the caller's params, tabId and the optional postback and menu-context
 * strings, with locale, location and notification permission params in the query. A non-null reply
 * gets the tab id and is converted by toMasterApiResponseData before being wrapped as success. A
 * null reply or exception yields an error whose data is built from the selected tab id.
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

internal suspend fun ResMenuDataFetcherV2Impl.fetchMasterDataPostBody(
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
        val locationParams = NetworkUtils.getLocaleParams()
        val zomatoLocation = LocationController.instance.getCurrentLocation()
        zomatoLocation?.let {
            locationParams.putAll(it.locationParams)
        }
        // No is_gps_permission_given flag is added here. Notification permission params are merged
        // last and overwrite any same-named locale or location key.
        locationParams.putAll(NotificationPermissionUtils.buildPermissionParams())
        val sFormBody = formBuilder.build()

        val masterApiResponseData = ResMenuDataFetcherV2Impl.restaurantApi.getMenuV2(
            resId,
            locationParams,
            sFormBody
        )

        val resMenuResponse = masterApiResponseData
        if (resMenuResponse != null) {
            // The tab id is set on the raw reply before conversion.
            resMenuResponse.selectedTabId = selectedTabId
            val response = toMasterApiResponseData(resMenuResponse)
            NetworkResource.success(response)
        } else {
            ScreenFailureLogger.logScreenFailure(
                screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE,
                extraInfo = "Response is null",
                extraInfo2 = "{gw/menu/$resId}",
                extraInfo3 = "Response is null"
            )
            NetworkResource.error(data = MasterApiResponseData(selectedTabId))
        }
    } catch (e: Exception) {
        // Cancellation is not logged but still returns an error resource instead of propagating.
        if (e !is CancellationException) {
            ScreenFailureLogger.logScreenFailure(
                screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE,
                extraInfo = e.localizedMessage,
                extraInfo2 = "{gw/menu/$resId}",
                extraInfo3 = "Called in ResMenuDataFetcherImpl",
                cancellationThrowable = e
            )
            CrashReporter.logException(e)
        }
        NetworkResource.error(data = MasterApiResponseData(selectedTabId))
    }
}
