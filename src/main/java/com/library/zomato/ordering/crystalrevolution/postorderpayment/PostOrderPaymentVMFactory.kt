/*
 * Builds the post-order payment view model by creating a PostOrderPaymentApiService network
 * service, wrapping it in PostOrderPaymentRepoImpl and then in PostOrderPaymentHelperImpl, and
 * seeding the view model with the activity's nextPageData.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.ref.WeakReference

class PostOrderPaymentVMFactory(private val activity: PostOrderPaymentActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val loginPreferences = ZomatoNetworkHelper.createService(
            PostOrderPaymentApiService::class.java
        )
        val connectivityChecker = PostOrderPaymentRepoImpl(loginPreferences)
        // The helper holds the activity only weakly, so it does not keep the activity alive.
        val paymentHelper = PostOrderPaymentHelperImpl(WeakReference(activity), connectivityChecker)
        return PostOrderPaymentVMImpl(activity.nextPageData, paymentHelper) as T
    }
}
