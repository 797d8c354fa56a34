/*
 * Signs the user out and wipes the per-user data kept on the device. `logout` calls
 * `logoutInternal`, which first drops the uid and third-party sessions and then picks a path. With
 * the `oauth_enabled` preference set and a refresh token stored, the current device runs an OAuth
 * logout action whose callback clears the session. In every other case `performLogout` calls the
 * logout or logout-all endpoint, and its callbacks continue through `onPostLogout` on an IO
 * coroutine. `clearUserSession` is the shared wipe of preferences, caches, databases and in-memory
 * singletons, which `clearLocalCachedData` reuses without any server call. Failures at each stage
 * go to `CrashReporter` and are not thrown.
 */
package com.application.zomato.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.application.zomato.R
import com.application.zomato.app.ApiCacheManager
import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.HomeDataDb
import com.application.zomato.db.ZLocationDB
import com.application.zomato.helpers.FacebookHelper
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.login.OauthHelperProvider
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.application.zomato.user.usermanager.UserManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.QuickDeliveryLibCommunicatorImpl
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.OrderingApi
import com.library.zomato.ordering.api.ResponseCache
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.cart.instruction.SpecialInstructionDB
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.RpcResultHandler
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.models.ResponseWrapper
import com.zomato.commons.network.models.StatusMessage
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.network.utils.TokenUtils
import com.zomato.edition.network.EditionTSPTokenFetcher
import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import com.zomato.loginkit.callbacks.LoginRefreshCallback
import com.zomato.loginkit.oauth.LoginAction
import com.zomato.notifications.NotificationsTokenSync
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.overlay.data.ActiveOrderDB
import com.zomato.ui.android.overlay.data.OrderCache
import com.zomato.ui.atomiclib.utils.getActivity
import io.branch.referral.Branch
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Response

class LogoutHelper {
    companion object {

        /**
         * Event names logged by `clearLocalCachedData`: the started event before any checks, the
         * cleared event only after the uid and token checks pass.
         */
        private const val CACHE_CLEARED_EVENT = "cache_cleared_on_auto_logout"
        private const val CACHE_CLEARED_STARTED_EVENT = "cache_cleared_on_auto_logout_started"

        /**
         * Put into the contexts of the coroutines launched by `onPostLogout` and
         * `clearLocalCachedData`, so an uncaught exception from that work is passed to
         * `CrashReporter`.
         */
        val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                CrashReporter.logException(exception)
            }
        }

        /**
         * Entry point for Java callers; it always logs out the current device and passes no scope,
         * so `onPostLogout` later falls back to `AppDispatchers.uiScope`.
         */
        @JvmStatic
        fun logout(contextWeakReference: WeakReference<Context>, callback: MainCallback?) {
            logoutInternal(contextWeakReference, callback, null, true)
        }

        /**
         * The uid reset and the Branch, Facebook, chat and quick-delivery logouts run before any
         * network call, so they happen even when the request fails. With `isCurrentDevice` false
         * the logout-all endpoint is used. An exception while choosing or starting a path is only
         * logged, so `callback` may then never run.
         */
        fun logoutInternal(activityWeakReference: WeakReference<Context>, callback: MainCallback?, scope: CoroutineScope?, isCurrentDevice: Boolean) {
            SharedPrefs.remove("CACHED_USER_ADDRESSES")
            SharedPrefs.putInt(0, "uid")
            RpcResultHandler.lifecycleCallbacks = null
            Branch.getAutoInstance(ZomatoApp.getInstance()).logout()
            FacebookHelper.logout()
            UnifiedChatHelper.clearChatSession()
            SharedPrefs.putString("b_access_token", "")
            if (QuickDeliveryLib.initialised) {
                QuickDeliveryLibCommunicatorImpl.logout()
            }
            // Read before `clearUserSession` blanks it, because the logout request must still
            // carry the old token; if the key is absent both lookups fall back to "".
            val accessToken: String = SharedPrefs.getString("access_token", SharedPrefs.getString("access_token", ""))
            try {
                if (isCurrentDevice) {
                    // The OAuth route needs both the preference flag and a stored refresh token;
                    // if either is missing, the API route below is taken.
                    if (SharedPrefs.getBoolean("oauth_enabled", false) && !TokenUtils.isRefreshTokenMissing()) {
                        // OAuth logout; the local session is cleared once the logout action completes
                        val logoutAction = LoginAction.LogoutAction(object : LoginRefreshCallback {
                            // Runs once the OAuth logout finishes. If the context has already been
                            // collected, `clearUserSession` gets null: it then uses the
                            // application context and skips the location and home-data database
                            // wipe.
                            override fun onLoginRefresh() {
                                val activity = activityWeakReference.get()
                                clearUserSession(activity?.getActivity())
                                callback?.onComplete()
                            }

                            override fun onStart() {}
                            // Empty, so an OAuth logout error neither clears the session nor
                            // invokes `callback`.
                            override fun onError(title: String?, message: String?) {
                            }
                        })
                        OauthHelperProvider.getOauthHelper().handleAction(logoutAction)
                    } else {
                        // Call the logout API and clear the local session right away
                        performLogout(callback, false, isCurrentDevice, activityWeakReference, scope, accessToken)
                        // Runs right after the request is enqueued, without waiting for the reply;
                        // the form body was already built in `performLogout` from the token
                        // captured above.
                        clearUserSession(activityWeakReference.get()?.getActivity())
                    }
                } else {
                    // Both branches call `logoutAll` and only differ in the flag they pass; this
                    // path does not call `clearUserSession` itself, only the request callbacks via
                    // `onPostLogout` follow.
                    if (SharedPrefs.getBoolean("oauth_enabled", false) && !TokenUtils.isRefreshTokenMissing()) {
                        performLogout(callback, true, isCurrentDevice, activityWeakReference, scope, accessToken)
                    } else {
                        performLogout(callback, false, isCurrentDevice, activityWeakReference, scope, accessToken)
                    }
                }
            } catch (ex: Exception) {
                CrashReporter.logException(ex)
            }
        }

        /**
         * Only `token[0]` is read. Progress is shown only for the all-devices case, and only when
         * the context's activity implements `ProgressCallback`.
         */
        private fun performLogout(callback: MainCallback?, isOauthEnabled: Boolean, isCurrentDevice: Boolean, activityWeakReference: WeakReference<Context>, scope: CoroutineScope?, vararg token: String?) {
            val activity: Activity? = activityWeakReference.get().getActivity()
            val progressCallback: ProgressCallback? = activity as? ProgressCallback
            if (!isCurrentDevice && progressCallback != null) {
                progressCallback.showProgress(true)
            }
            // Stores an empty list for the friends-only user search URL, with the given lifetime
            // under tag `TAG_USERS`, so a later read of that URL gets an empty result.
            ApiCacheManager.putCachedObject(ZomatoNetworkHelper.getBaseUrl() + "usersearch.json?q=&friends_only=1" + NetworkUtils.getLocaleQueryString(), ArrayList<Any>(), 3600, "TAG_USERS")
            val accessToken = token[0]
            val formBuilder = FormBody.Builder()
            if (accessToken != null) {
                formBuilder.add("access_token", accessToken)
            }
            formBuilder.add("client_id", ZomatoNetworkHelper.getAppId())
            // Slot 0 is a status and slot 1 a user-facing text, defaulting to "failed" and the
            // could_not_logout string; server fields overwrite them only when non-null. Only the
            // all-devices path passes this array on, and the current-device path passes null.
            val message = arrayOfNulls<Any>(2)
            message[0] = "failed"
            message[1] = ResourceHelper.getString(R.string.could_not_logout)
            if (isCurrentDevice) {
                RetrofitHelper.createRetrofitService(OrderingApi::class.java, "Zomato").logout(formBuilder.build()).enqueue(object : BaseRetrofitCallback<ResponseWrapper?>() {
                    override fun onResponseImpl(call: Call<ResponseWrapper?>, response: Response<ResponseWrapper?>?) {
                        // With `isOauthEnabled` true a successful reply triggers nothing here;
                        // `logoutInternal` always passes false on this path, so in practice
                        // `onPostLogout` runs.
                        if (!isOauthEnabled) {
                            message[0] = response?.body()?.response?.status ?: message[0]
                            message[1] = response?.body()?.response?.message ?: message[1]
                            onPostLogout(callback, progressCallback, activityWeakReference, scope, null)
                        }
                    }

                    // A network failure still runs `onPostLogout`, so the local follow-up does not
                    // depend on the server.
                    override fun onFailureImpl(call: Call<ResponseWrapper?>, t: Throwable?) {
                        onPostLogout(callback, progressCallback, activityWeakReference, scope, null)
                    }
                })
            } else {
                RetrofitHelper.createRetrofitService(OrderingApi::class.java, "Zomato").logoutAll(formBuilder.build()).enqueue(object : BaseRetrofitCallback<StatusMessage?>() {
                    override fun onResponseImpl(call: Call<StatusMessage?>, response: Response<StatusMessage?>?) {
                        // Example: a body with status "success" and a null message gives
                        // ["success", could_not_logout text]; a null body keeps both defaults.
                        message[0] = response?.body()?.status ?: message[0]
                        message[1] = response?.body()?.message ?: message[1]
                        onPostLogout(callback, progressCallback, activityWeakReference, scope, message)
                    }

                    // On failure the default "failed" message is passed on.
                    override fun onFailureImpl(call: Call<StatusMessage?>, t: Throwable?) {
                        onPostLogout(callback, progressCallback, activityWeakReference, scope, message)
                    }
                })
            }
        }

        @JvmStatic
        fun clearUserSession(activity: Activity?) {
            try {
                SharedPrefs.putInt(0, "uid")
                SharedPrefs.putString("thumbUrl", "")
                SharedPrefs.putString("access_token", "")
                SharedPrefs.putString("zomato_access_token", "")
                SharedPrefs.putString("zomato_refresh_token", "")
                SharedPrefs.putString("token_expires_at", "")
                SharedPrefs.putString("access_token_type", "")
                SharedPrefs.putLong("token_last_updated_at", 0L)
                SharedPrefs.putString("email", "")
                SharedPrefs.putString("phone_number", "")
                SharedPrefs.putString("access_uuid", "")
                // Blanks the in-memory session token of the "Zomato" network config, which the
                // preference resets alone do not touch; nothing happens if no config has that key.
                NetworkRegistry.configs["Zomato"]?.sessionToken = ""
                SharedPrefs.remove("access_uuid")
                SharedPrefs.putString("vanity_url", "")
                SharedPrefs.putLong("last_speeddial_call", 0L)
                SharedPrefs.remove("vanity_url")
                SharedPrefs.remove("username")
                SharedPrefs.remove("zCreditBalance")
                SharedPrefs.remove("zCreditBalanceAmount")
                SharedPrefs.putBoolean("facebook_post_permission", false)
                SharedPrefs.putBoolean("post_to_facebook_flag", false)
                SharedPrefs.putBoolean("facebook_connect_flag", false)
                SharedPrefs.putBoolean("CURRENTLY_CHECKED_IN", false)
                SharedPrefs.remove("CURRENTLY_CHECKED_IN")
                SharedPrefs.remove("LAST_CHECKIN_TIMESTAMP")
                SharedPrefs.putBoolean("mezzo_exist", false)
                SharedPrefs.remove("mezzo_exist")
                SharedPrefs.remove("user_updated_entity_time")
                SharedPrefs.remove("user_updated_city_time")
                SharedPrefs.remove("CHECKIN_TIMESTAMP")
                SharedPrefs.remove("CHECKIN_RESNAME")
                SharedPrefs.remove("CHECKIN_RESID")
                SharedPrefs.remove("CHECKIN_RESIMAGE")
                SharedPrefs.remove("delivery_alias")
                SharedPrefs.putBoolean("gold_mode_status", false)
                SharedPrefs.remove("menu_filter_config")
                SharedPrefs.remove("o2_history_page_type")
                // Only expired response-cache entries are purged, while the API cache below is
                // cleared fully.
                ResponseCache.purgeExpiredEntries()

                // Uses the activity's service when there is one, otherwise the application's;
                // `cancelAll` removes every notification this app has shown.
                val notificationManager: NotificationManager = (if (activity != null) activity.getSystemService(Context.NOTIFICATION_SERVICE)
                        else ZomatoApp.getInstance().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
                notificationManager.cancelAll()
                ApiCacheManager.clearCache()
                activity?.getApplicationContext()?.let { context ->
                    runBlocking {
                        ZLocationDB.getInstance(context).getLocationDao().deleteAllRecords()
                        HomeDataDb.getInstance(context).homeDataDao().deleteAll()
                    }
                }
                SharedPrefs.putString("book_user_name", "")
                SharedPrefs.putString("book_user_phone", "")
                SharedPrefs.putBoolean("book_user_phone_verified", false)
                SharedPrefs.putString("book_user_email", "")
                if (activity != null) {
                    // Same call in both branches; only the context differs.
                    NotificationsTokenSync.scheduleTokenRefresh(activity, NotificationsTokenSync.NotificationKeys.logoutHelperKey)
                } else {
                    NotificationsTokenSync.scheduleTokenRefresh(ZomatoApp.getInstance().getApplicationContext(), NotificationsTokenSync.NotificationKeys.logoutHelperKey)
                }

                val aeroBarManager = AeroBarManager
                val aeroBarStack = aeroBarManager.aeroBarStack
                // The local aerobar list is cleared only when the stack exists and the list is
                // really a `MutableList`; otherwise the safe cast gives null and the list is kept.
                if (aeroBarStack != null) {
                    aeroBarStack.clear()
                    (aeroBarManager.localAerobarDataList as? MutableList<*>)?.clear()
                }

                val instantCartManager = InstantCartManagerImpl
                instantCartManager.clearInstantCart()

                val activeOrderDb: ActiveOrderDB? = OrderCache.activeOrderDb
                // If there is no database or no DAO, the orders are skipped without error.
                if (activeOrderDb != null) {
                    activeOrderDb.activeOrderDao()?.clearAllOrders()
                }

                // Uses the application context, so this runs even when `activity` is null.
                SpecialInstructionDB.getInstance(ZomatoApp.getInstance().getApplicationContext()).instructionDao().clearAll()

            } catch (ex: Exception) {
                CrashReporter.logException(ex)
            }

            // Resets static and in-memory state; it is a separate block so these resets still
            // happen if the persistent wipe above threw.
            try{
                val giftingParams: GiftingContextualParamsData? = AppContextualParamsHelper.giftingParams

                OrderSchedulingConstants.text = null
                AppContextualParamsHelper.clearGiftingIfNotMatched(null)
                AppContextualParamsHelper.contextualParamMap = null
                AppContextualParamsHelper.stringParams.clear()

                UserManager.cachedUser.postValue(null)
                val paymentTokenHelper = PaymentTokenHelper
                paymentTokenHelper.cachedToken = ""
                paymentTokenHelper.trackEvent("payments_token_after_logout")
                EditionTSPTokenFetcher.fetchedToken = null

                val instance: BaseLocationManager = ZomatoLocationManager
                // The location object is changed in place, and that same object is then handed to
                // the runnable on a new thread.
                instance.currentLocation?.addressId = 0
                val currentLocation: ZomatoLocation? = instance.currentLocation
                currentLocation?.let { Thread(DinePaymentStatusActionRunnable(it, 1)).start() }  //addressId becomes zero
            } catch(ex: Exception){
                CrashReporter.logException(ex)
            }
        }

        private fun onPostLogout(callback: MainCallback?, progressCallback: ProgressCallback?, activityWeakReference: WeakReference<Context>, scope: CoroutineScope?, s: Array<Any?>?) {
            // Without a caller scope, `uiScope` is used; the work itself runs on `Dispatchers.IO`
            // with `exceptionHandler`. The qualified name targets the package-level function of
            // the same name, which also receives the scope.
            val coroutineScope = scope ?: AppDispatchers.uiScope
            coroutineScope.launch(Dispatchers.IO + exceptionHandler) {
                com.application.zomato.main.onPostLogout(coroutineScope, s, callback, activityWeakReference, progressCallback)
            }
        }

        /**
         * Does nothing unless the remote-config flag is true. It logs the started event and then,
         * when the uid is 0, applies the gate below. If that passes, it logs the cleared event and
         * repeats the third-party logouts of `logoutInternal`, though without removing
         * `CACHED_USER_ADDRESSES`. Finally it runs `clearUserSession(null)` and launches the
         * package-level cleanup. Each step catches `Throwable`, so one failure does not stop the
         * steps after it.
         */
        @JvmStatic
        fun clearLocalCachedData() {
            if (!FirebaseRemoteConfig.getInstance().getBoolean("should_enable_cache_clear_on_auto_logout_v2")) {
                return
            }

            try {
                val trackAttemptEvent = CustomEventMetric.TrackingEvent()
                trackAttemptEvent.eventName = CACHE_CLEARED_STARTED_EVENT
                JumboLogger.logEvent(trackAttemptEvent.build())
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }

            if (UserPrefsHelper.getUid() == 0) {
                // Without a stored user id, go on only if the config flag is set and both tokens are still stored
                if (!ZomatoApp.getInstance().configHolder.shouldCheckEdition) {
                    return
                }
                // Example: uid 0, `shouldCheckEdition` true, `zomato_access_token` "" returns here
                // after only the started event; a non-zero uid skips all three checks.
                val accessTokenZomato = SharedPrefs.getString("zomato_access_token", "")
                if (accessTokenZomato.isNullOrEmpty()) {
                    return
                }
                val accessToken = SharedPrefs.getString("access_token", "")
                if (accessToken.isNullOrEmpty()) {
                    return
                }
            }

            try {
                val successEvent = CustomEventMetric.TrackingEvent()
                successEvent.eventName = CACHE_CLEARED_EVENT
                JumboLogger.logEvent(successEvent.build())
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }

            try {
                SharedPrefs.putInt(0, "uid")
                RpcResultHandler.lifecycleCallbacks = null
                Branch.getAutoInstance(ZomatoApp.getInstance()).logout()
                FacebookHelper.logout()
                UnifiedChatHelper.clearChatSession()
                SharedPrefs.putString("b_access_token", "")
                if (QuickDeliveryLib.initialised) {
                    QuickDeliveryLibCommunicatorImpl.logout()
                }
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }

            try {
                // Passing null skips the location and home-data database wipe, and the application
                // context is used for notifications and token refresh.
                clearUserSession(null)
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }

            try {
                // `launch` returns at once, so this method does not wait for the package-level
                // cleanup to finish.
                AppDispatchers.uiScope.launch(Dispatchers.IO + exceptionHandler) {
                    com.application.zomato.main.clearLocalCachedData()
                }
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }
        }
    }
}
