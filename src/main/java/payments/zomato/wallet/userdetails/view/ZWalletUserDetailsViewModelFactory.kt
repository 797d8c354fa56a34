/*
 * Builds the user details view model with a Retrofit-backed fetcher and the response container of
 * the polling fragment given to this factory.
 */
package payments.zomato.wallet.userdetails.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsFetcherImpl
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsService
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsViewModel

class ZWalletUserDetailsViewModelFactory(private val fragment: ZWalletPollingFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws NullPointerException when no tracker is set, before any service is created.
        TrackerHolder.tracker!!
        val apiService =
            RetrofitHelper.createRetrofitService(
                WalletUserDetailsService::class.java,
                "Zomato"
            )
        val fetcherImpl = WalletUserDetailsFetcherImpl(apiService)
        // The requested modelClass is not checked. This factory always returns a
        // WalletUserDetailsViewModel cast to T.
        return WalletUserDetailsViewModel(
            fetcherImpl,
            fragment.responseContainer
        ) as T
    }
}
