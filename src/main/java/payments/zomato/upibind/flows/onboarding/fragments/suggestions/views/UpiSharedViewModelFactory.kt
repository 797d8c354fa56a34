/*
 * Supplies UpiSharedViewModelImpl backed by a Retrofit onboarding service built through
 * RetrofitHelper.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.network.UpiOnboardingApi
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class UpiSharedViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so ask only for types
     * UpiSharedViewModelImpl satisfies; every call creates a fresh service.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val upiOnboardingApi = RetrofitHelper.createRetrofitService(UpiOnboardingApi::class.java, "upi_gateway")
        return UpiSharedViewModelImpl(upiOnboardingApi) as T
    }
}
