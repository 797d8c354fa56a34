/*
 * Logs the user out. It starts the server logout in the background and, without waiting for it,
 * clears the cart preferences, the aerobar, the information strip rules and the user identity.
 */
package com.daldelia.quickdelivery

import androidx.lifecycle.ProcessLifecycleOwner
import com.calvizo.calvizoCommonsCode.common.logout.LogoutServiceHolder
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.daldelia.quickdelivery.common.helpers.InformationStripRules
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalAerobarProvider
import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.library.zomato.ordering.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object QuickDeliveryLibCommunicatorImpl {
    fun logout() {
        val logoutScope = AppUtils.getLifecycleScope(ProcessLifecycleOwner.get())
        // This launches and returns at once, so the local clearing below runs before the server
        // answers.
        logoutScope.launch(Dispatchers.IO) {
            val logoutResponse = LogoutServiceHolder().service.logout(mapOf())
            // A false or null success leaves the cached tracker value as it is.
            if (logoutResponse.success == true) {
                EventDataTracker.cachedValue = ""
            }
        }
        // The cart is reset by emptying its id and promo code and marking its created time as -1.
        CommitPreferencesHelper.apply {putString("cart_id", "")
            putString("promo_code", "")
            synchronized(this) {
                prefs?.edit()?.putLong("cart_created_time", -1L)?.apply()
            }
        }
        CrystalAerobarProvider.resetProperty()
        // postValue delivers the null to observers on the main thread.
        InformationStripRules.ruleSetLiveData.postValue(null)
        QuickDeliveryLib.updateUserIdentity(null, null)
    }
}
