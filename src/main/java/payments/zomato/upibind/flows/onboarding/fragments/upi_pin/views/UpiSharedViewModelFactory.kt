/*
 * Supplies the shared onboarding view model to ViewModelProvider, always building
 * UpiSharedViewModelImpl with a Retrofit service for UpiOnboardingApi, created with "upi_gateway"
 * as its second argument.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.network.UpiOnboardingApi
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class UpiSharedViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted; the new instance is cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return UpiSharedViewModelImpl(RetrofitHelper.createRetrofitService(UpiOnboardingApi::class.java,
                "upi_gateway")) as T
    }
}
