/*
 * Holds the SDK initialization result. The callback writes to the mutable liveResult, and
 * observers read the same object through the read-only liveResultView.
 */
package payments.zomato.paymentkit.promoforward.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.initializesdk.CountryData

class InitializeSdkLiveData {
    val liveResult: MutableLiveData<Resource<CountryData.CountryDataEnvelope?>> =
        MutableLiveData<Resource<CountryData.CountryDataEnvelope?>>()
    val liveResultView: LiveData<Resource<CountryData.CountryDataEnvelope?>> = liveResult
}
