package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.MutableLiveData

/**
 * What the bank transfer screen shows and does: the account the money goes to, the amount and
 * instruction texts, the expiry countdown, and the "transfer done" signal that starts the status
 * check.
 */
interface BankVerificationInfo {
    val accountExpiryText: String
    val bankImageUrl: String
    val accNameTitle: String
    val accName: String
    val accNumberTitle: String
    val accNumber: String
    val transferAmountText: String
    val transferInstructionText: String

    /** Seconds elapsed since the countdown began. */
    val remainingTime: Int

    /** Seconds left, ticking down while the screen can expire. */
    val remainingSecondsLiveData: MutableLiveData<Int>

    /** The countdown length in seconds. */
    val expiryTime: Int

    fun onTransferConfirmed()

    /** Opens the page behind the instruction button (the transfer instruction URL). */
    fun openInstruction()
}
