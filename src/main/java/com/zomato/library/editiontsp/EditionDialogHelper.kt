/*
 * Opens the dynamic bottom sheet by packing its request details and config into fragment
 * arguments, then showing it under a fixed tag. It also reports a finished phone verification
 * through a shared listener that the host installs in this singleton. That report only happens
 * while the activity is alive and an OTP reference exists.
 */
package com.zomato.library.editiontsp

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.interfaces.EditionActionHandler
import com.zomato.library.editiontsp.misc.models.EditionDynamicSheetConfig
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.library.editiontsp.misc.views.EditionDynamicSheet
import java.util.HashMap

object EditionDialogHelper {
    var storedValue: String? = null
    /**
     * Read at call time by handleVerificationResult. While it is null, a verification result sends
     * no analytics event.
     */
    var verificationListener: EditionActionHandler? = null
    /** Set by the host; shown instead of the default text when a call fails on a rooted device. */
    var deviceRootedErrorMessage: String? = null
    /**
     * Passed to fragment.show, so the host can look up the open sheet with findFragmentByTag.
     */
    const val dynamicSheetTag = "EditionDynamicSheet"

    fun showDynamicSheet(
        fragmentManager: FragmentManager,
        url: String?,
        method: String?,
        header: String?,
        preloadedData: EditionGenericListResponse?,
        dynamicSheetConfig: EditionDynamicSheetConfig?
    ) {
        // Created outside the try, so the sheet is still shown, possibly with no arguments, even
        // if building the bundle throws.
        val fragment = EditionDynamicSheet()
        try {
            val bundle = Bundle()
            // The URL, header and method keys are only added when non-null, so the sheet sees a
            // missing key rather than a null value.
            if (url != null) {
                bundle.putString("get_url", url)
            }
            if (header != null) {
                bundle.putString("request_params", header)
            }
            if (method != null) {
                bundle.putString("request_type", method)
            }
            if (preloadedData != null) {
                bundle.putSerializable("preloaded_data", preloadedData)
            }
            // Unlike the other values, the config is stored even when null.
            bundle.putSerializable(
                "dynamic_sheet_config",
                dynamicSheetConfig
            )
            fragment.arguments = bundle
        } catch (e: java.lang.Exception) {
            CrashReporter.logException(e)
        }
        fragment.show(fragmentManager, dynamicSheetTag)
    }

    fun showDynamicSheetWithoutPreload(
        fragmentManager: FragmentManager,
        url: String?,
        method: String?,
        header: String?,
        dynamicSheetConfig: EditionDynamicSheetConfig?
    ) {
        showDynamicSheet(fragmentManager, url, method, header, null, dynamicSheetConfig)
    }

    /**
     * Works only on a live activity. A missing OTP reference shows an error toast and stops,
     * sending no analytics event.
     */
    fun handleVerificationResult(
        currentActivity: FragmentActivity,
        datum: EditionPhoneVerificationModel,
        payload: HashMap<String?, Any?>?
    ) {
        if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
            val id: String = datum.otpReferenceNumber
                ?: run {
                    // The toast shows whatever text logErrorCode returns for that code.
                    Toast.makeText(
                        currentActivity,
                        EditionErrorCodes.logErrorCode(EditionErrorCodes.CUSTARD),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

            val editionActionHandler = verificationListener
            if (editionActionHandler != null) {
                // Nulls fall back to defaults: a countryID of "91" becomes 91, while "abc" or null
                // becomes 0, and a missing ISD code becomes an empty string.
                val requestId: Int = datum.requestID ?: 0
                val countryId: Int = datum.countryID?.toIntOrNull() ?: 0
                val isdCode: String = datum.countryISDCode ?: ""

                val title = datum.titleData?.text

                val pageTitle = datum.pageTitle?.text
                editionActionHandler.sendAnalyticsEvent(
                    currentActivity,
                    9779,
                    "",
                    requestId,
                    countryId,
                    isdCode,
                    6,
                    id,
                    title,
                    pageTitle,
                    payload
                )
            }
        }
    }
}
