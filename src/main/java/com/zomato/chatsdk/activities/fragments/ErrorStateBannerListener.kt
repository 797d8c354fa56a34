/*
 * Turns taps on the error-state banner into recovery actions in ChatMainWindowFragment, choosing
 * the action by an integer state code. Depending on the code it restores the MQTT session, checks
 * connectivity before restoring, resends queued request actions, or gathers the failed messages
 * under the last bot question and retries them in a coroutine on the fragment's lifecycle scope.
 * It reads and mutates the fragment's items list and chat window, and reaches the view model only
 * through null-safe calls, so a missing view model silently skips that step.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.net.ConnectivityManager
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.views.ErrorStateBannerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ErrorStateBannerView - Fragment Interaction Bridge
class ErrorStateBannerListener(private val fragment: ChatMainWindowFragment) :
    ErrorStateBannerView.BannerActionListener {
    override fun onBannerAction(actionStateError: Int?) {
        // A null code or any code not listed here does nothing.
        when (actionStateError) {
            200 ->
                fragment.viewModel?.restoreMqttSession()

            100 -> {
                // Any failure while querying the connectivity service is logged and treated as
                // offline, so the session is not restored.
                val isConnected = try {
                    val cm =
                        ChatSdk.requireApplication()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    cm?.activeNetworkInfo?.isConnected == true
                } catch (e: Exception) {
                    ChatEventTracker.TRACKER.logException(
                        e,
                        true
                    )
                    false
                }
                if (isConnected) {
                    fragment.viewModel?.restoreMqttSession()
                    // Updating the UI
                    ChatMainWindowFragment.updateConnectivityBanner(fragment, false)
                }
            }
            400 -> {
                // The queued items are copied and the fragment list emptied before resending, so
                // anything added to that list during the loop is not walked here and each snapshot
                // item is sent once.
                val copy = ArrayList<RequestActionContent>()
                copy.addAll(fragment.items)
                fragment.items.clear()
                for (item in copy) {
                    fragment.viewModel?.sendRequestAction(item, ActionOrigin.ERROR_STATE_BANNER)
                }
            }
            500 -> {
                fragment.viewModel?.showRetryBanner(false)
                val window = fragment.chatWindow
                val questionId = window.getLastZiaMessageQuestionId()
                // With no last question id the banner is still hidden but nothing is retried.
                if (questionId != null) {
                    val botDataList = ArrayList<BaseBubbleData>()
                    val childMessages = window.findChildMessages(questionId)
                    // If several failed children are marked primary, the last one seen wins;
                    // children without metadata count as dependents.
                    var botRootMessageData: BaseBubbleData? = null
                    childMessages?.forEach { childMessage ->
                        if (childMessage.deliveryStatus == DeliveryStatus.FAILED) {
                            if (childMessage.ziaBaseMetaData != null) {
                                if (childMessage.ziaBaseMetaData?.isPrimaryZiaMessage == true) {
                                    botRootMessageData = childMessage
                                } else {
                                    botDataList.add(childMessage)
                                }
                            } else {
                                botDataList.add(childMessage)
                            }
                        }
                    }

                    AppUtils.getLifecycleScope(fragment).launch(
                        Dispatchers.Main +
                                BotMessageRetryExceptionHandler()
                    ) {
                        retryBotAssociatedMessagesCoroutine(
                            primaryMessage = botRootMessageData,
                            dependentMessages = botDataList,
                            fragment = fragment
                        )
                    }
                }
            }
        }
    }
}
