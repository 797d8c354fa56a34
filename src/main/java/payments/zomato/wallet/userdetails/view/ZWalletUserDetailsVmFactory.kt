/*
 * Builds the user-details view model by giving WalletUserDetailsFetcherImpl a Retrofit
 * WalletUserDetailsService and pairing it with a new SnippetListBuilder.
 */
package payments.zomato.wallet.userdetails.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.SnippetListBuilder
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsFetcherImpl
import payments.zomato.wallet.userdetails.domainComponents.WalletUserDetailsService
import payments.zomato.wallet.userdetails.domainComponents.ZWalletUserDetailsVMImpl

class ZWalletUserDetailsVmFactory constructor() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws a NullPointerException if TrackerHolder.tracker is unset, so the tracker
        // must be assigned before the view model is requested.
        TrackerHolder.tracker!!
        val service = RetrofitHelper.createRetrofitService(WalletUserDetailsService::class.java, "Zomato")
        // The modelClass argument is ignored, and the cast holds only when the caller asks for a
        // type that ZWalletUserDetailsVMImpl satisfies.
        return ZWalletUserDetailsVMImpl(WalletUserDetailsFetcherImpl(service), SnippetListBuilder()) as T
    }


}
