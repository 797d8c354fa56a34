/*
 * Holds one MutableLiveData per tokenisation request, written by the network callbacks and read by
 * TokenisationViewModel. Each exposed property is the same object under a second name.
 */
package payments.zomato.paymentkit.tokenisation

import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource

class TokenisationLiveData {
    val cardTokenisationResult = MutableLiveData<Resource<CardTokenisationResponse>>()
    val fullPageOptInResult = MutableLiveData<Resource<FullPageOptInData>>()
    val alertBoxResult = MutableLiveData<Resource<AlertBoxDataResponse>>()

    val exposedCardResult = cardTokenisationResult
    val exposedOptInResult = fullPageOptInResult
    val exposedAlertBoxResult = alertBoxResult
}
