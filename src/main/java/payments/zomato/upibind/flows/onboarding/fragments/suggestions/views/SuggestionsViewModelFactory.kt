/*
 * Supplies the suggestions screen's view model, wiring a Retrofit availability service and the
 * given vpa into SuggestionsViewModelImpl.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.network.VpaAvailabilityApi
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel.SuggestionsViewModelImpl

class SuggestionsViewModelFactory(private val vpa: String) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so request only types SuggestionsViewModelImpl satisfies; each call
     * builds a new service.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vpaAvailabilityApi = RetrofitHelper.createRetrofitService(VpaAvailabilityApi::class.java, "upi_gateway")
        return SuggestionsViewModelImpl(vpaAvailabilityApi, vpa) as T
    }
}
