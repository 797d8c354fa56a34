/*
 * Keeps one RemoteConfig for the library and reacts to app refresh events by refetching it and
 * re-syncing cart state and information strip rules. initialize builds and fetches the config when
 * it is absent or not ready, then starts two refresh collectors just once. One refetches config in
 * GlobalScope. The other runs on the main scope: for logged-in users it loads app info on IO,
 * clears the stored cart when checkout is done, and posts the rule set to InformationStripRules.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import kotlinx.coroutines.MainScope
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.cart.CartApiRepo
import com.daldelia.quickdelivery.base.config.ConfigRepo
import com.daldelia.quickdelivery.common.RemoteConfig
import com.library.zomato.ordering.utils.ApiHelpers.Companion.collectFlow
import com.zomato.commons.helpers.getOrNull
import com.zomato.crystal.data.ChatDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

object AppConfigHelper {

    /**
     * Assigned only in initialize, so getRemoteConfig throws UninitializedPropertyAccessException
     * if called first.
     */
    private lateinit var remoteConfig: RemoteConfig
    val configRepo by lazy { ConfigRepo() }
    /**
     * compareAndSet lets exactly one initialize call start the collectors, even under repeated or
     * concurrent calls.
     */
    private val refreshCollectorsStarted = AtomicBoolean(false)
    private val exceptionHandlerForLogger = ExceptionHandlerHelper.createHandler { _, t ->
        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(t)
    }

    fun getRemoteConfig() = remoteConfig

    fun initialize() {
        val context = QuickDeliveryLib.appContext
        // Also rebuilds when configReady is false or null, so a later initialize retries an
        // earlier fetch that never became ready.
        if (!this::remoteConfig.isInitialized || remoteConfig.configReady.value != true) {
            remoteConfig = RemoteConfig(context)
            remoteConfig.fetchConfig()
        }
        // The refresh collectors are started only once, on the first call.
        if (!refreshCollectorsStarted.compareAndSet(false, true)) return
        GlobalScope.launch {
            AppRefreshHelper.refreshFlow.collectFlow {
                // Reads the field at each refresh, so it uses whichever instance the latest
                // initialize assigned.
                remoteConfig.fetchConfig()
            }
        }
        MainScope().launch(exceptionHandlerForLogger) {
            AppRefreshHelper.refreshFlow.collectFlow {
                if (ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() == true) {
                    try { withContext(Dispatchers.IO) {
                        val informationRuleSet = async { CartApiRepo().service.getAppInfo() }
                        val response = informationRuleSet.await()
                        // Checkout already finished: reset the locally stored cart
                        if (response.basicCartStatusData?.status == "checkout_done") {
                            val preferences = CommitPreferencesHelper
                            preferences.putString("cart_id", "")
                            preferences.putString("promo_code", "")
                            synchronized(preferences) {
                                preferences.prefs?.edit()?.putLong("cart_created_time", -1L)?.apply()
                            }
                            QuickDeliveryLib.cartDBManager.clearCart()
                        }
                        // If both objects and informationRuleSet are present, the later post wins,
                        // because postValue dispatches only the latest pending value.
                        response.objects?.let { objects ->
                            getOrNull(0, objects)?.data?.let {
                                InformationStripRules.ruleSetLiveData.postValue(it)
                            }
                        }
                        response.informationRuleSet?.let {
                            InformationStripRules.ruleSetLiveData.postValue(it)
                        }
                    }
                    } catch (e: Exception) {
                        // Rethrows cancellation so the collector stops with its scope instead of
                        // logging it as an error.
                        if (e is CancellationException) throw e
                        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                    }
                } else {
                    // A null login result also lands here, because only an explicit true counts as
                    // logged in.
                    InformationStripRules.ruleSetLiveData.postValue(null)
                }
            }
        }
    }
}
