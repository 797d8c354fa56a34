/*
 * Builds preset NitroOverlayData objects. The two short helpers each set one flag and delegate to
 * createNitroOverlayData, which fills the type fields for the chosen case. The retry case also
 * wraps the handler in a ProClickListener.
 */
package com.application.zomato.pro.common.utils

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils

fun createRetryOverlayData(retryClickHandler : () -> Unit) : NitroOverlayData {
    return createNitroOverlayData(
        isRetry = true,
        retryClickHandler = retryClickHandler
    )
}

fun createLoadingOverlayData() : NitroOverlayData {
    return createNitroOverlayData(
        isLoading = true
    )
}

fun createNitroOverlayData(
    isLoading : Boolean = false,
    isEmpty : Boolean = false,
    isRetry : Boolean = false,
    retryClickHandler : () -> Unit = {}
) : NitroOverlayData {
    val data = NitroOverlayData()
    // The first true flag wins, in the order loading, empty, retry; if all flags are false, the
    // default data comes back unchanged.
    when {
        isLoading -> {
            data.overlayType = 2
            data.progressBarType = 1
            data.sizeType = 1
        }
        isEmpty -> {
            data.overlayType = 0
        }
        isRetry -> {
            data.overlayType = 1
            data.sizeType = 1
            // Connectivity is read once, when the data is built: 1 when connected, otherwise 0.
            data.ncvType = when(NetworkUtils.isNetworkConnected()) {
                true -> {
                    1
                }
                else -> {
                    0
                }
            }
            data.ncvRefreshClickListener = ProClickListener(0, retryClickHandler)
        }
    }
    return data
}
