package payments.zomato.upibind.flows.onboarding.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.PostPinDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.PostPinRequestData

/**
 * Runs on Dispatchers.IO. The backend post finishes before NPCI card entry starts, because the
 * calls run in sequence.
 */
suspend fun UpiSharedViewModelImpl.runCardEntry(
    bankName: String?,
    bankId: Int?,
    accountRef: String?,
    expiryWithoutSlash: String?,
    cardNo: String?,
    maskedAccountNumber: String?,
    flowType: String?,
    flowId: String?
) {
    withContext(Dispatchers.IO) {
        // The view model's deviceId is read when the request is built.
        val request = PostPinDetailsRequest().apply {
            deviceId = this@runCardEntry.deviceId
            // The card number goes through toIntOrNull before it enters the request, and a null card
            // number stays null.
            account = PostPinRequestData(
                bankName,
                bankId,
                accountRef,
                true,
                expiryWithoutSlash,
                cardNo?.toIntOrNull(),
                maskedAccountNumber
            )
            this.flowType = flowType
            this.flowId = flowId
        }

        // Post the card details to the backend
        service.postUpiPin(request)

        // Then start the NPCI card entry flow with the result listener
        npciFunctions.submitCardEntry(
            accountRef.orEmpty(),
            bankId,
            bankName.orEmpty(),
            accountRef.orEmpty(),
            CardEntryCallback(this@runCardEntry),
            flowType.orEmpty(),
            flowId.orEmpty()
        )
    }
}
