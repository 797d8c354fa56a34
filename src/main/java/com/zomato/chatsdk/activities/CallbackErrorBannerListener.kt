/*
 * Reacts to error-banner actions on CallbackActivity by restarting the view model's MQTT
 * reconnection flow.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.net.ConnectivityManager
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.views.ErrorStateBannerView

class CallbackErrorBannerListener(private val activity: CallbackActivity) : ErrorStateBannerView.BannerActionListener {
    override fun onBannerAction(bannerAction: Int?) {
        when (bannerAction) {
            // Action 100 reconnects and hides the connectivity banner only when the device reports
            // an active, connected network. If the check throws, the exception is logged and the
            // device counts as offline, so nothing else happens.
            100 -> {
                var isNetworkConnected = true

                try {
                    val cm = ChatSdk.requireApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

                    val activeNetwork = cm?.activeNetworkInfo
                    isNetworkConnected = activeNetwork != null && activeNetwork.isConnected
                } catch (e: Exception) {
                    ChatEventTracker.TRACKER.logException(e, true)
                    isNetworkConnected = false
                }

                if (isNetworkConnected) {
                    activity.viewModel?.mqttReconnectionFlow()
                    CallbackActivity.updateConnectivityBanner(activity, false)
                }
            }
            200 -> {
                // Action 200 reconnects without checking the network or touching the banner. Any
                // other code, including null, is ignored.
                activity.viewModel?.mqttReconnectionFlow()
            }
            else -> {}
        }
    }
}
