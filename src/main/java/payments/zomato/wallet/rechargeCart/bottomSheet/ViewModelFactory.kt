/*
 * Builds the cart view model for the bottom sheet. It creates the cart API service and shares one
 * payment fetcher between the view model and the payment helper. Both also receive the fragment's
 * walletApiData. Whatever class is requested, a ZWalletCartViewModel is returned through an
 * unchecked cast.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.rechargeCart.ZWalletCartCuratorImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartApiService
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartPaymentHelperImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletPaymentFetcherImpl

class ViewModelFactory(val fragment: ZWalletCartBottomSheetFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // takeIf yields null when TrackerHolder.tracker is unset, so the !! throws and no view
        // model is built before a tracker exists.
        val service = RetrofitHelper.createRetrofitService(
            ZWalletCartApiService::class.java,
            "Zomato".takeIf { TrackerHolder.tracker != null }!!
        )
        val paymentFetcher = ZWalletPaymentFetcherImpl(service)
        // The payment helper holds the fragment context only through a WeakReference, so it does
        // not keep that context alive.
        return ZWalletCartViewModel(
            paymentFetcher,
            ZWalletCartCuratorImpl(),
            ZWalletCartPaymentHelperImpl(
                WeakReference<Context>(fragment.context),
                paymentFetcher,
                fragment.walletApiData,
            ),
            fragment.walletApiData,
        ) as T
    }
}
