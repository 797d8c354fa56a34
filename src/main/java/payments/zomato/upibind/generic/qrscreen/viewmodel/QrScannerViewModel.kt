/*
 * Defines the contract between the QR capture screen and its ViewModel. The screen pushes scans in
 * through scanQrFromUri or onQrScanned, and it observes the LiveData members for progress,
 * messages, page data, validation results and resolve failures.
 */
package payments.zomato.upibind.generic.qrscreen.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEventLiveData
import java.lang.ref.WeakReference
import payments.npci.UpiPaymentsFlowType
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.upibind.generic.qrscreen.data.ZQRResolvingFailedData

interface QrScannerViewModel {
    fun scanQrFromUri(imageContextWeakRef: WeakReference<QrCaptureActivity>, uri: Uri)
    var isLoading: Boolean
    /**
     * QrScannerVMImpl does not read fromCameraScanner; both scan sources follow the same path.
     */
    fun onQrScanned(qrData: String?, fromCameraScanner: Boolean)
    fun refreshPageData(): Unit
    fun submitScannedData(uri: Uri?, vpa: String?, flowType: UpiPaymentsFlowType)
    val progressVisibleLD: MutableLiveData<Boolean>
    val messageLD: LiveData<String>
    val errorVisibleLD: LiveData<Boolean>
    val loadingLD: LiveData<Boolean>
    val pageDataLD: MediatorLiveData<*>
    val cardLD: MediatorLiveData<*>
    val lookupLD: MediatorLiveData<*>
    val refreshEvent: SingleEventLiveData<Void?>
    /**
     * A value is posted each time a scan cannot be resolved, and its message may be null.
     */
    val resolvingFailedLD: MutableLiveData<ZQRResolvingFailedData>
}
