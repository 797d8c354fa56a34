package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Network callback that refreshes the video state once connectivity is reported in
 * [onCapabilitiesChanged] and clears the view model's reference in [onUnavailable].
 */
class NetworkChangeCallback(private val viewModel: BaseVideoVM) : ConnectivityManager.NetworkCallback() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Drops the view model's reference to this callback.
     */
    override fun onUnavailable() {
        viewModel.networkCallback = null
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Acts only when the player view has a context and the network is reported available. It
        // then unregisters, so the handler post happens once per registration.
        viewModel.toroPlayer?.getPlayerView()?.context?.let {
            val isConnected = com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.isNetworkConnected(it) ?: false
            if (isConnected == true) {
                viewModel.setLooping(false)
                viewModel.handler?.post {
                    // Rebuilds the player for the current video (its url and config), the same way
                    // a decoder-error retry does.
                    viewModel.toroPlayer?.let { viewModel.createPlayerHelper(it) }
                }
                viewModel.unregisterNetworkCallback()
            }
        }
    }

}
