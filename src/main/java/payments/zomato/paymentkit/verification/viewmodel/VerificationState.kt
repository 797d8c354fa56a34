/*
 * Contract a verification screen uses to observe the status, read the communication model and
 * message, cancel, and get the cancel-dialog texts.
 */
package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

interface VerificationState {
    fun getVerificationStatus(): LiveData<Int?>
    fun getCommModel(): PaymentVerificationCommModel?
    fun cancelVerification()
    fun getVerificationMessage(): String?
    fun getCancelTransactionText(): String?
    fun getYesText(): String?
    fun getNoText(): String?
}
