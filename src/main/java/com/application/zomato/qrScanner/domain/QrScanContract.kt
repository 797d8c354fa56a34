/*
 * Declares what a QR scan screen's view model exposes: LiveData for page data, overlay state,
 * resolve results, resolve failures and a one-shot dismiss event. It also declares a processing
 * flag, a manual-entry flag, the scan entry point, three tracking calls and a reset.
 */
package com.application.zomato.qrScanner.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData

interface QrScanContract {

    val pageDataLD: MediatorLiveData<Any?>

    val overlayLD: LiveData<NitroOverlayData>

    fun isProcessing(): Boolean

    fun setProcessing(state : Boolean)

    val resultLD: MediatorLiveData<Any?>

    val dismissEvent: SingleEventLiveData<Void>

    val resolvingFailedLD: MutableLiveData<ZQRResolvingFailedData>

    fun setManualFlag(flag: Boolean)

    /**
     * Starts resolving a scanned or typed code; implementations decide whether repeated calls do
     * anything.
     */
    fun onQrScanned(qrValue: String, isManual: Boolean)

    fun trackManualEntry(source: String)

    fun trackCameraDetectedQr()

    fun trackCameraNoDetection()

    fun resetScan()
}
