/*
 * Builds the auto-pay view model with a repository over a Retrofit service and a new
 * SnippetListBuilder.
 */
package payments.zomato.wallet.autopay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.commons.SnippetListBuilder

class ZWalletAutoPayViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fails fast when the holder has not been set up yet
        TrackerHolder.tracker!!
        // modelClass is never read, and the cast to T is unchecked, so callers must request a type
        // that ZWalletAutoPayVMImpl satisfies.
        return ZWalletAutoPayVMImpl(
            ZWalletAutoPayRepositoryImpl(
                RetrofitHelper.createRetrofitService(
                    ZWalletAutoPayService::class.java,
                    "Zomato"
                )
            ),
            SnippetListBuilder()
        ) as T
    }
}
