/*
 * Handles an error code only when chat is not enabled or there is no view model. It hides the
 * progress bar, fills or toggles the retry layout according to the code, and then always shows the
 * retry screen.
 */
package com.zomato.chatsdk.activities.fragments

import android.net.ConnectivityManager
import android.view.View
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig

internal class ChatMainWindowFragmentSetupObservers17(private val fragment: ChatMainWindowFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (!(fragment.`viewModel`?.`isChatEnabled`() == true)) {
            fragment.`setProgressBarVisibility`(View.GONE)
            // Any other code increments retryCount first. For example, with a limit of 2 the retry
            // layout appears from the third such code.
            when {
                // A failed connectivity lookup is logged and treated as offline. A -1 while
                // connected falls through to the retry count.
                it == -1 && (try {
                    with(ChatSdk.`requireApplication`().getSystemService("connectivity") as? ConnectivityManager) {
                        this?.activeNetworkInfo?.isConnected == true
                    }
                } catch (ex: Exception) {
                    ChatEventTracker.TRACKER.logException(ex, true)
                    false
                }).not() -> fragment.`retryLayout`.setData(ChatErrorHelper.getNoInternetViewData())
                it == 403 -> fragment.`retryLayout`.setData(ChatErrorHelper.getForbiddenPageViewData())
                else -> fragment.`setRetryLayoutVisibility`(++fragment.`retryCount` > ChatSdkConfig.retryScreenRetriesCount)
            }
            fragment.`setRetryScreenVisibility`(true, false)
        }
    }
}
