/*
 * Forwards SMS listener events to the shared view model: a failure posts an onboarding response,
 * and a received SMS is posted with this callback's SIM slot.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import kotlin.Pair

import payments.npci.SmsListener
import payments.npci.data.response.SmsResponseData

class SmsCallback(val viewModel: UpiSharedViewModelImpl, val simSlot:Int) : SmsListener {

    override fun onSmsFailed() {
        viewModel.postOnboardingResponse()
    }

    override fun onSmsReceived(data: SmsResponseData) {
        // Pairing the data with the slot tells observers which SIM the SMS belongs to.
        viewModel.smsResponseLiveData.postValue(Pair(data,simSlot))
        viewModel.bankId = data!!.smsContent
    }
}
