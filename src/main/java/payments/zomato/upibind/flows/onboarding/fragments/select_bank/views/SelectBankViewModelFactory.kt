/*
 * Supplies view models for bank selection by building a UpiSharedViewModelImpl backed by a
 * Retrofit UpiOnboardingApi service.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.network.UpiOnboardingApi
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class SelectBankViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call requests a service from RetrofitHelper with the "upi_gateway" argument,
        // whatever modelClass asks for.
        return UpiSharedViewModelImpl(
            RetrofitHelper.createRetrofitService(
                UpiOnboardingApi::class.java,
                "upi_gateway"
            )
        ) as T
    }
}
