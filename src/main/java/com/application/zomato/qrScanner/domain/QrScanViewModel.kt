/*
 * Backs the QR scan screen by turning the repository's page and resolve LiveData into screen
 * state, and by starting the resolve request for a scanned code. pageDataLD and overlayLD both
 * derive from repository.scanPageData, so one page load updates both the content and the overlay
 * type, while resultLD derives from repository.resolvedData. onQrScanned acts once per instance:
 * it sends an init tracking event, posts a dismiss event, marks the resolve as loading and
 * enqueues the network call, whose callback writes back into the repository. The tracking methods
 * pass the current page data as the tracking interaction and attach manualFlag. onCleared cancels
 * both pending requests.
 */
package com.application.zomato.qrScanner.domain

import android.os.Handler
import android.os.Looper
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.newRestaurant.obp.ObpResultMapper
import com.application.zomato.qrScanner.data.QrResolvedDataCallback
import com.application.zomato.qrScanner.data.QrScanPageNetworkData
import com.application.zomato.qrScanner.data.QrScanPageRepository
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class QrScanViewModel(
    internal val repository: QrScanPageRepository,
    private val curator: QrCurator
) : ViewModel(), QrScanContract {

    /**
     * Only read and written through isProcessing and setProcessing; nothing in this class acts on
     * it.
     */
    private var processing: Boolean = false
    internal var manualFlag: Boolean = false
    /**
     * Set on the first onQrScanned and never reset in this class.
     */
    private var initSent : Boolean = false
    /**
     * overlayLD mutates and re-emits this single instance on every page status change, so
     * observers get the same object with a new overlayType.
     */
    private val overlayData = NitroOverlayData()
    internal val handler = Handler(Looper.getMainLooper())
    internal val dismissRunnable = androidx.activity.b(this, 10)
    internal val delayMillis = 2000L

    override val pageDataLD: MediatorLiveData<Any?> = AppCommunicator.mediateLiveData(
        repository.scanPageData as LiveData<Any?>, ObpResultMapper(this, 1))
    override val dismissEvent = SingleEventLiveData<Void>()
    /**
     * For example, a scanPageData emission with status ERROR sets overlayType to 1.
     */
    override val overlayLD: MediatorLiveData<NitroOverlayData> = AppCommunicator.mediateLiveData(
        repository.scanPageData,
        Function<Resource<QrScanPageNetworkData>, NitroOverlayData> { resource ->
            overlayData.apply { overlayType = overlayTypeFor(resource.status) }
        }
    )
    override val resolvingFailedLD = MutableLiveData<ZQRResolvingFailedData>()
    override val resultLD: MediatorLiveData<Any?> = AppCommunicator.mediateLiveData(
        repository.resolvedData as LiveData<Any?>,
        androidx.camera.view.k(this, 2)
    )

    /** While false, a LOADING resolve result is forwarded to repository.statusLiveData (the mapper checks it). */
    internal var onAfterResolvingCalled: Boolean = false

    /** Page loading shows the overlay's progress (2), a failed load its no-content view (1), success nothing (0). */
    private fun overlayTypeFor(status: Resource.Status): Int = when (status) {
        Resource.Status.LOADING -> 2
        Resource.Status.ERROR -> 1
        Resource.Status.SUCCESS -> 0
    }

    override fun isProcessing(): Boolean = processing

    override fun setProcessing(state: Boolean) {
        processing = state
    }

    override fun setManualFlag(flag: Boolean) {
        manualFlag = flag
    }

    override fun onQrScanned(
        qrValue: String,
        isValid: Boolean
    ) {
        if(!initSent) {
            // If queryParams is null, qrType becomes the string "null", because toString is called
            // on the nullable result.
            val queryParams = repository.queryParams
            CustomEventMetric.TrackingEvent().apply {
                this.eventName = "zqr_app_scan_init"
                this.qrValue = qrValue
                // validity is fixed here, and the isValid argument goes separately into flag, for
                // example as "false".
                this.validity = "valid_qr"
                this.qrType = queryParams?.get("qr_type").toString()
                this.resId = queryParams?.get("res_id")
                this.flag = isValid.toString()
            }.send()

            dismissEvent.postValue(null)
            initSent = true
            // Marks the resolve as loading before the request starts, so resultLD observers see
            // LOADING ahead of the callback's outcome.
            repository.resolvedData.postValue(Resource.loading())
            // Form-encodes the raw value so it travels as one query value: a space becomes + and &
            // becomes %26.
            val encoded =
                URLEncoder.encode(qrValue, StandardCharsets.UTF_8.name())
            // The call is kept on the repository so onCleared can cancel it.
            repository.resolveCall =
                repository.qrScannerService.fetchResolvedData(encoded.toString())
            repository.resolveCall?.enqueue(QrResolvedDataCallback(repository))
        }
    }

    override fun trackManualEntry(source: String) {
        // The current page data is cast to the tracking interaction; before any page data arrives
        // it is null. var5 carries manualFlag as it is at call time.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
            pageDataLD.value as AtomicTrackingInteraction?,
            "manual_qr_code_entered",
            mapOf("var5" to manualFlag)
        )
    }

    override fun trackCameraDetectedQr() {
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
            pageDataLD.value as AtomicTrackingInteraction?,
            "camera_detected_qr",
            mapOf("var5" to manualFlag)
        )
    }

    override fun trackCameraNoDetection() {
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
            pageDataLD.value as AtomicTrackingInteraction?,
            "camera_did_not_detect_qr",
            mapOf("var5" to manualFlag)
        )
    }

    override fun resetScan() {
        // Reloads only the page data; initSent stays true, so later onQrScanned calls on this
        // instance still do nothing.
        repository.loadScanPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight requests so their callbacks stop writing into the repository after the
        // screen is gone. Either call is null if it never started.
        repository.scanPageCall?.cancel()
        repository.resolveCall?.cancel()
    }
}
