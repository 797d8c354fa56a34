/*
 * Builds the onboarding shared view model with an UpiOnboardingApi service, which RetrofitHelper
 * creates for "upi_gateway" on each create call.
 */
package payments.zomato.upibind.flows.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.network.UpiOnboardingApi
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

/**
 * Factory for creating the shared view model for the UPI onboarding flow.
 */
class UpiSharedViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val upiOnboardingApi =
            RetrofitHelper.createRetrofitService(UpiOnboardingApi::class.java, "upi_gateway")
        return UpiSharedViewModelImpl(upiOnboardingApi) as T
    }
}
