/*
 * Contract for a verification source that exposes status LiveData, an optional result model and
 * cleanup calls.
 */
package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.MutableLiveData

interface VerificationDataSource {
    val statusLiveData: MutableLiveData<*>
    val commModel: PaymentVerificationCommModel?
    fun clearState()
    fun release()
}
