/*
 * Declares observable LiveData holders for bundles, package intent data, bank verification data,
 * wallet invoke data and a payload-free event. The class has no methods, so the code that posts
 * and observes these values decides when they change and in what order.
 */
package payments.zomato.paymentkit.paymentszomato.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.utility.datakitutils.response.PackageIntentData

class PaymentsViewModel(val handle: String, val extra: Any?) : ViewModel() {
    val paymentBundle = MutableLiveData<Bundle>()
    val walletBundle = MutableLiveData<Bundle>()
    /**
     * Unlike its siblings this is a var, so the holder itself can be swapped out, and observers
     * attached to the old instance never see values posted to the new one.
     */
    var pendingBundle = MutableLiveData<Bundle>()
    val actionBundle = MutableLiveData<Bundle>()
    val packageIntentData = MutableLiveData<PackageIntentData>()
    val bankVerificationData = MutableLiveData<BankVerificationIM>()
    val voidEvent = MutableLiveData<Void?>()
    /**
     * Holds the same object as voidEvent rather than a read-only view, so a write through either
     * name reaches the same observers.
     */
    val voidEventLive = voidEvent
    val navigationBundle = MutableLiveData<Bundle>()
    val navigationLive = navigationBundle
    val walletInvokeFlow = MutableLiveData<WalletInvokeFlowData>()
    val walletInvokeFlowLive = walletInvokeFlow
}
