/*
 * Describes the input for the bank-transfer verification screen: the virtual account name and
 * number with their headers, the amount text, the expiry time and text, and the transfer
 * instructions. These sit on top of InitModel's track id, message and landing page, with
 * shouldExpireScreen fixed to true. The companion builds one from BankTransferDetails and turns
 * every missing field into an empty string or zero.
 */
package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails

class BankVerificationIM(val accName: String, val accNumber: String, val bankImageUrl: String, val transferAmountText: String, val accountExpiryTime: Int, val transferInstructionUrl: String, val transferInstructionText: String, val accNameTitle: String, val accNumberTitle: String, val accountExpiryText: String, landingPageUrl: String, trackId: String, verificationMessage: String) : InitModel(trackId, verificationMessage, true, landingPageUrl) {

    companion object {
        const val REQUEST_CODE = 8667
        /**
         * Same as create. JvmStatic lets Java callers use BankVerificationIM.get without going
         * through Companion.
         */
        @JvmStatic
        fun get(trackID: String, message: String, imageUrl: String, details: BankTransferDetails, landingPageUrl: String): BankVerificationIM {
            return create(trackID, message, imageUrl, details, landingPageUrl)
        }
        fun create(trackID: String, message: String, imageUrl: String, details: BankTransferDetails, landingPageUrl: String): BankVerificationIM {
            // Arguments are positional: imageUrl fills bankImageUrl, and trackID and message go
            // last, into InitModel.
            return BankVerificationIM(
                details.virtualAccountDetails?.accountName ?: "",
                details.virtualAccountDetails?.accountNumber ?: "",
                imageUrl,
                details.amountText ?: "",
                details.timeRemaining ?: 0,
                details.instructionUrl ?: "",
                details.instructionText ?: "",
                details.virtualAccountDetails?.accountNameHeader ?: "",
                details.virtualAccountDetails?.accountNumberHeader ?: "",
                details.virtualAccountDetails?.accountExpiryText ?: "",
                landingPageUrl, trackID, message
            )
        }
    }
}
