/*
 * Backs the VerificationState contract from three sources: the status LiveData, communication
 * model and cancellation come from the VerificationDataSource, the message comes from the
 * InitModel, and the three dialog texts come from string resources. Building an instance logs a
 * polling-start tracking event with the init model's trackId, and clearing it releases the
 * repository.
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.data.VerificationDataSource

class VerificationViewModelImpl(
    val repository: VerificationDataSource,
    val initModel: InitModel,
    val resources: Resources
) : ViewModel(), VerificationState {

    /**
     * Set to false in init; nothing in this class changes it later.
     */
    val pollingActive: MutableLiveData<Boolean?>

    init {
        pollingActive = MutableLiveData()
        pollingActive.value = false
        PaymentTrackingHelper2.trackEventWithOptionals("SDKPollingStarted", initModel.trackId)
    }

    override fun onCleared() {
        // Called when the view model is cleared, so the repository is released only once it is
        // no longer in use.
        repository.release()
        super.onCleared()
    }

    override fun getVerificationStatus(): LiveData<Int?> {
        // The cast is unchecked at runtime, so the repository's status LiveData must really emit
        // Int values or observers fail when they read one.
        @Suppress("UNCHECKED_CAST")
        return repository.statusLiveData as LiveData<Int?>
    }

    override fun getCommModel(): PaymentVerificationCommModel? {
        return repository.commModel
    }

    override fun cancelVerification() {
        repository.clearState()
    }

    override fun getVerificationMessage(): String? {
        return initModel.verificationMessage
    }

    /**
     * These overrides narrow the interface's String? to String, because getString returns a
     * non-null resource string.
     */
    override fun getCancelTransactionText(): String {
        return resources.getString(R.string.renamedpayment_cancel_transaction)
    }

    override fun getYesText(): String {
        return resources.getString(R.string.renamedyes)
    }

    override fun getNoText(): String {
        return resources.getString(R.string.renamedno)
    }

}
