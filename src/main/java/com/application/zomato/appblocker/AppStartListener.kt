/*
 * Applies a received app-start response. onCancel is called by AppStartCallback after the response
 * is stored. It copies password, session, location and device-verification settings into
 * SharedPrefs, lets AppBlocker decide on blocking, then logs a success event. The response is read
 * from the blocker's repository, not passed in, so it must be stored first. The other listener
 * methods are empty, so errors and refreshes cause no action here.
 */
package com.application.zomato.appblocker

import com.datavisor.vangogh.face.DVTokenClient
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.karma.KarmaSdk
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.ui.android.utils.SpannableTextUtils

class AppStartListener(val blocker: AppBlocker) : DataRepository.ActionListener {
    override fun onCancel() {
        val response = blocker.repository.appStartResponse
        val newHint = response?.passwordConstraintHint
        // An empty or missing hint keeps the hint stored before.
        if (newHint != null && !newHint.isEmpty()) {
            SharedPrefs.putString("PASSWORD_CONSTRAINT_HINT", newHint)
        }

        // A new access UUID is applied only when the server marks the current one invalid and
        // sends a non-empty replacement.
        if (response != null && !response.isAccessUuidValid) {
            val newAccessUuid = response.newAccessUuid
            if (newAccessUuid != null && newAccessUuid.length > 0) {
                OrderUtils.setAccessToken(newAccessUuid)
            }
        }

        if (response != null) {
            // Written before showBlockerIfNeeded, which reads oauth_enabled to choose between
            // renewal and login.
            SharedPrefs.putBoolean("oauth_enabled", response.oauthEnabled)
        }

        // Runs here so the renewal or blocker decision sees the fresh OAuth flag; the settings
        // below are stored after it.
        blocker.showBlockerIfNeeded()

        val parsedZPayCartVersion = response?.zPayCartVersion
        // putInt takes the value first and the key second, unlike putString and putBoolean. A
        // missing version stores 3.
        if (parsedZPayCartVersion != null) {
            SharedPrefs.putInt(parsedZPayCartVersion.toInt(), "zpay_cart_version")
        } else {
            SharedPrefs.putInt(3, "zpay_cart_version")
        }

        // Most null location fields remove their key, but a null showAddAddressHome keeps the old
        // value and a null enableAddressSearchFlow stores false.
        if (response != null) {
            val locationConfig = response.locationConfig
            if (locationConfig != null) {
                val showAddAddress = locationConfig.showAddAddressHome
                if (showAddAddress != null) {
                    SharedPrefs.putBoolean("SHOW_ADD_ADDRESS_HOME", showAddAddress)
                }
                val newFlow = locationConfig.enableAddressSearchFlow
                if (newFlow != null) {
                    SharedPrefs.putBoolean("enable_address_search_flow", newFlow)
                } else {
                    SharedPrefs.putBoolean("enable_address_search_flow", false)
                }
                val isDeleteViaGw = locationConfig.isDeleteAddressThroughGateway
                if (isDeleteViaGw != null) {
                    SharedPrefs.putBoolean("is_delete_address_through_gateway", isDeleteViaGw)
                } else {
                    SharedPrefs.remove("is_delete_address_through_gateway")
                }
                val isGetViaGw = locationConfig.isGetAddressThroughGateway
                if (isGetViaGw != null) {
                    SharedPrefs.putBoolean("is_get_address_through_gateway", isGetViaGw)
                } else {
                    SharedPrefs.remove("is_get_address_through_gateway")
                }
                val isUpsertViaGw = locationConfig.isUpsertAddressThroughGateway
                if (isUpsertViaGw != null) {
                    SharedPrefs.putBoolean("is_upsert_address_through_gateway", isUpsertViaGw)
                } else {
                    SharedPrefs.remove("is_upsert_address_through_gateway")
                }
                val isOnCartGetViaGw = locationConfig.isGetAddressOnCartThroughGateway
                if (isOnCartGetViaGw != null) {
                    SharedPrefs.putBoolean("is_get_address_on_cart_through_gateway", isOnCartGetViaGw)
                } else {
                    SharedPrefs.remove("is_get_address_on_cart_through_gateway")
                }
                val isOnCartUpsertViaGw = locationConfig.isUpsertAddressOnCartThroughGateway
                if (isOnCartUpsertViaGw != null) {
                    SharedPrefs.putBoolean("is_upsert_address_on_cart_through_gateway", isOnCartUpsertViaGw)
                } else {
                    SharedPrefs.remove("is_upsert_address_on_cart_through_gateway")
                }
            }
        }

        // A configured dv section requests a token and, under a legacy session, pushes device
        // info. An absent or unconfigured dv removes the stored dv_token, while a missing sdk
        // section leaves it as it is.
        if (response != null) {
            val dvData = response.sdk
            if (dvData != null) {
                val dv = dvData.dv
                if (dv != null && dv.isConfigured()) {
                    val context = h1.h
                    if (context != null) {
                        // Missing credentials become empty strings before initToken.
                        val accessKey = if (dvData.dv?.accessKey != null) dvData.dv?.accessKey else ""
                        val accessSecret = if (dvData.dv?.accessSecret != null) dvData.dv?.accessSecret else ""
                        val domain: kotlin.String? = dvData.dv?.domain
                        try {
                            val tokenClient = DVTokenClient.getInstance(context)
                            // Fall back to the default gateway when no domain is configured
                            val finalDomain = if (domain != null && domain.length > 0) domain else "app-tenant.gw-dv.example"
                            tokenClient.setDVCustomDomain(finalDomain)
                            // Code 0 is success and stores the token (the merged DV listener's handler; its failure
                            // event needs EventTracker, which is missing).
                            tokenClient.initToken(accessKey, accessSecret, null) { token, code ->
                                if (code == 0) SharedPrefs.putString("dv_token", token)
                            }
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        }
                    }
                    // Runs whether or not a context was found above.
                    if (SpannableTextUtils.isLegacySessionActive()) {
                        KarmaSdk.pushDeviceInfo()
                    }
                } else {
                    SharedPrefs.remove("dv_token")
                }
            }
        }

        if (response != null) {
            SharedPrefs.putInt(response.countryId, "app_start_countryId")
        }
        if (response != null) {
            // Stores the inverse: true when the response does not allow automatic phone selection.
            SharedPrefs.putBoolean("should_disable_default_phone_selection", !response.shouldAllowAutoPhoneSelection())
        }
        if (response != null) {
            val countryCode = response.countryIsdCode
            if (countryCode != null) {
                SharedPrefs.putString("app_start_countryISDCode", countryCode)
            }
        }
        if (response != null) {
            // The duration is multiplied by 1000 before storing, so 30 is stored as 30000.
            SharedPrefs.putInt(response.cartAbandonmentDuration * 1000, "max_save_cart_time")
        }

        // Logged on every onCancel, even when no response is stored.
        val metric = CustomEventMetric.newTrackingEvent()
        metric.eventName = "StartJsonApiSuccess"
        JumboLogger.logEvent(metric.build())
    }

    /**
     * Empty, so a failed request leaves the stored settings and the blocker untouched.
     */
    override fun onError(error: String) {
    }

    override fun onRefresh() {
    }

    override fun onDismiss() {
    }
}
