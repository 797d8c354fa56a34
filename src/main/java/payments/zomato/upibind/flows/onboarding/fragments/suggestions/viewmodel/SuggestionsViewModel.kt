/*
 * Contract between the suggestions screen and its view model. checkVpaAvailability starts a check
 * whose outcome arrives only through resultLiveData. cancelVpaCheck stops a check that is in
 * flight.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zomato.commons.network.Resource

import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionInputData
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer

interface SuggestionsViewModel {

    fun checkVpaAvailability(vpa: String, deviceId: String?)

    val resultLiveData: MutableLiveData<Resource<VPASuggestionResponseContainer>>

    fun cancelVpaCheck()

    var inputData: VPASuggestionInputData?

    val lastVerifiedVpa: String?
}
