/*
 * Builds the shared onboarding view model around a Retrofit UpiOnboardingApi service created with
 * "upi_gateway". It returns UpiSharedViewModelImpl for any modelClass, so callers must request
 * that class, as AccountListFragment does.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zomato.commons.network.retrofit.RetrofitHelper

import payments.zomato.upibind.flows.onboarding.network.UpiOnboardingApi
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class UpiSharedViewModelFactory : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createRetrofitService(
                UpiOnboardingApi::class.java,
                "upi_gateway"
        )
        return UpiSharedViewModelImpl(service) as T
    }

}
