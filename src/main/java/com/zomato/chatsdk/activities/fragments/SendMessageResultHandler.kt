/*
 * Handles the result of sending a message, paired with the sender's internal message id. A
 * confirmed send updates that bubble with the server's id, timestamp and message. Failures record
 * a send failure for that id. Any returned session is processed, and a logout error notifies the
 * listener.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse

class SendMessageResultHandler(private val fragment: ChatMainWindowFragment) :
    Function1<Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>, Unit> {

    override fun invoke(pair: Pair<String?, ChatCoreBaseResponse<SendMessageResponse>>) {
        when (pair.second.status) {
            ChatCoreApiStatus.SUCCESS -> {
                val data = pair.second.data
                // A SUCCESS status whose data is null or whose success flag is not true counts as
                // a failed send. For example, ("a1", SUCCESS, success=false) calls
                // trackSendFailure for "a1" and still processes any session.
                if (data?.success == true) {
                    pair.first?.let { internalId ->
                        fragment.updateMessageBubble(
                            internalId,
                            data.internalMessageId,
                            data.timestamp,
                            data.message
                        )
                    }
                } else {
                    pair.first?.let { internalId ->
                        ChatMainWindowFragment.trackSendFailure(fragment, internalId)
                    }
                }

                // This runs whatever data.success is, and even when pair.first is null.
                data?.session?.let {
                    fragment.viewModel?.processSession(it)
                }
            }

            ChatCoreApiStatus.ERROR -> {
                pair.first?.let { internalId ->
                    ChatMainWindowFragment.trackSendFailure(fragment, internalId)
                }
                // Unlike the success-false path, an ERROR status also refreshes the retry state
                // and forwards the backend error.
                ChatMainWindowFragment.refreshRetryState(fragment)
                fragment.handleErrorResponse(pair.second.error?.backendErrorResponse, false)
            }

            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onAction()
            }

            else -> {
                // No operation required for other statuses
            }
        }
    }
}
