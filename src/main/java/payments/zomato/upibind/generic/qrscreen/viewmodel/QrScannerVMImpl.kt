/*
 * Turns a QR payload, read live by the camera or decoded from a picked image, into a
 * VPA-validation request and exposes the repository's results as LiveData for the capture screen.
 * Picked images are decoded on the IO dispatcher with the Play Services barcode detector and
 * passed to onQrScanned, the same entry point camera scans use. onQrScanned sorts the payload into
 * one of three requests, all sent to repository.validateVpa with SCAN_PAY. The scanInProgress flag
 * is shared by these steps: an accepted scan sets it, and only showResolveError clears it. Replies
 * come back through cardLD and lookupLD, which are mapped from repository LiveData, and onCleared
 * cancels pending requests.
 */
package payments.zomato.upibind.generic.qrscreen.viewmodel

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.SparseArray
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.application.zomato.red.screens.faq.FaqResponseMapper
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.QueryStringParser
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.orEmptyString
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import payments.npci.UpiPaymentsFlowType
import payments.zomato.upibind.generic.qrscreen.QrScanRepository
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.upibind.generic.qrscreen.api.QrScanDataSource
import payments.zomato.upibind.generic.qrscreen.data.ZQRResolvingFailedData

class QrScannerVMImpl(val repository: QrScanDataSource, private val curator: QrScanRepository) : ViewModel(),
    QrScannerViewModel, CoroutineScope{
    /**
     * Launched coroutines run on Dispatchers.Default inside the scope returned by
     * ChatSdkBridge.getViewModelScope; scanQrFromUri switches to IO itself for the blocking image
     * work.
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext.plus(Dispatchers.Default)
    val mainHandler = Handler(Looper.getMainLooper())
    val retryTask = DispatchRunnable(this,28)
    val timeoutMillis: Long = 2000

    override var isLoading: Boolean = false
    /**
     * While true, onQrScanned drops every payload, so a second barcode or a repeated camera frame
     * cannot start a parallel validation.
     */
    var scanInProgress: Boolean = false
    override val errorVisibleLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val progressVisibleLD: MutableLiveData<Boolean>  = MutableLiveData<Boolean>()
    override val messageLD: MutableLiveData<String> = MutableLiveData<String>()
    override val loadingLD: LiveData<Boolean> =
        FaqResponseMapper(this, 13 ).let { mapper ->
            AppCommunicator.mediateLiveData(repository.getPageDataLD()) { mapper.apply(it) as Boolean }
        }
    override val pageDataLD: MediatorLiveData<*> =
        androidx.camera.core.ResourceMapper2(this, 15).let { mapper ->
            AppCommunicator.mediateLiveData(repository.getPageDataLD()) { mapper.apply(it) }
        }
    override val refreshEvent: SingleEventLiveData<Void?> = SingleEventLiveData()

    override val resolvingFailedLD: MutableLiveData<ZQRResolvingFailedData> = MutableLiveData<ZQRResolvingFailedData>()
    override val cardLD: MediatorLiveData<*> =
        AppCommunicator.mediateLiveData(
            repository.getValidateVpaLiveData()
        ) { resource ->
            // The validated VPA's next step is the reply's response_action; loading and errors
            // give null, which the activity's observer skips.
            if (resource?.status == Resource.Status.SUCCESS) resource.data?.response?.responseAction else null
        }
    override val lookupLD: MediatorLiveData<*> =
        com.application.zomato.newRestaurant.obp.ObpResultMapper(this, 11).let { mapper ->
            AppCommunicator.mediateLiveData(repository.getResolvedDataLiveData()) { mapper.apply(it) }
        }

    /**
     * Reports any coroutine failure except cancellation, so a scan cut short when the scope ends
     * is not logged as an error.
     */
    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                LocationHelpers.reportException(exception, null)
            }
        }
    }

    /**
     * Decodes the image at uri and forwards what it finds to onQrScanned with fromCameraScanner =
     * false; the activity is held weakly so the background decode does not keep a closed screen
     * alive.
     */
    override fun scanQrFromUri(imageContextWeakRef: WeakReference<QrCaptureActivity>, uri: Uri) {
        launch(ExceptionHandler()) {
            withContext(Dispatchers.IO) {
                val bitmap = MediaStore.Images.Media.getBitmap(imageContextWeakRef.get()?.contentResolver, uri)
                val frame = Frame.Builder().setBitmap(bitmap).build()
                val detector = BarcodeDetector.Builder(imageContextWeakRef.get()).build()
                if (detector.isOperational) {
                    // The detector is released in finally, so its resources are freed even when
                    // detect throws.
                    val sparseArray: SparseArray<Barcode> = try { detector.detect(frame) } finally { detector.release() }
                    if (sparseArray.size() > 0) {
                        for (index in 0 until sparseArray.size()) {
                            val qrUri = Uri.parse(sparseArray.valueAt(0).displayValue.orEmptyString())
                            onQrScanned(qrUri.toString(), false)
                        }
                    } else
                        showResolveError("Invalid QR code")
                } else {
                    // A non-operational detector cannot decode anything, so it is released
                    // straight away and the failure is posted with a null message, followed by the
                    // generic try-again text.
                    detector.release()
                    showResolveError(null)
                    messageLD.postValue(ResourceHelper.getString(R.string.upi_renamederror_try_again))
                }

            }
        }
    }

    override fun refreshPageData() {
        repository.fetchData()
    }

    /**
     * Uses postValue because scanQrFromUri calls this from an IO thread; clearing scanInProgress
     * here is the only way the shown code re-enables onQrScanned.
     */
    fun showResolveError(message: String?) {
        resolvingFailedLD.postValue(ZQRResolvingFailedData(message))
        scanInProgress = false
    }

    override fun submitScannedData(uri: Uri?, vpa: String?, flowType: UpiPaymentsFlowType) {
        // Keeps whatever key/value pairs the parser returns for the URI's query, then sets
        // scanned_data to the VPA, overwriting any scanned_data key that was already in the query.
        val maths: HashMap<String?, String?> = QueryStringParser.parseQueryString(uri?.getQuery())
        maths["scanned_data"] = vpa
        repository.validateVpa(flowType, maths)
    }

    override fun onQrScanned(qrData: String?, fromCameraScanner: Boolean) {
        // Further results are ignored until the current scan fails to resolve
        if (!scanInProgress) {
            val qrUri = Uri.parse(qrData)
            // The refresh event is posted before validation starts, so the screen can react before
            // any reply arrives.
            refreshEvent.postValue(null)
            scanInProgress = true
            val vpa = qrUri.getQueryParameter("pa")
            if (qrUri.getScheme() != null && qrUri.getScheme().equals("upiGlobal")) {
                val scan_pay = UpiPaymentsFlowType.SCAN_PAY
                val map: HashMap<String?, String?> = HashMap<String?, String?>()
                map["scanned_data"] = qrUri.toString()
                map["qr_type"] = "INTERNATIONAL_TXN"

                repository.validateVpa(scan_pay, map)
            } else if (vpa != null) {
                submitScannedData(qrUri, vpa, UpiPaymentsFlowType.SCAN_PAY)
            } else {
                val scan_pay = UpiPaymentsFlowType.SCAN_PAY
                val map: HashMap<String?, String?> = HashMap<String?, String?>()
                map["scanned_data"] = qrUri.toString()
                map["qr_type"] = "BHARAT_QR"
                repository.validateVpa(scan_pay, map)
            }
        }
    }

    /**
     * Cancels repository requests so their replies do not arrive after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        repository.cancelRequests()
    }
}
