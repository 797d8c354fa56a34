/*
 * Handles the reply to a message sent through Zia, where the pair's string identifies the sent
 * bubble. Success runs the returned actions, updates that bubble with the server id and timestamp,
 * adds bot messages with a delay, processes any session and refreshes the retry state. An error
 * tracks a send failure, handles the backend error without a toast and refreshes the retry state.
 * A logout error goes to the listener.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse

internal class ZiaSubmitHandler(
    private val fragment: ChatMainWindowFragment
) : (Pair<String, ChatCoreBaseResponse<ZiaSubmitResponse>>) -> Unit {

    override fun invoke(value: Pair<String, ChatCoreBaseResponse<ZiaSubmitResponse>>) {
            when (value.second.status) {
                ChatCoreApiStatus.SUCCESS ->
                    with(value.second.data) {
                        this?.actions?.let { ChatMainWindowFragment.performActions(fragment, it) }
                        // This runs even when the data is null, in which case null id and
                        // timestamp values are passed for the bubble.
                        fragment.updateMessageBubble(value.first, this?.internalMessageId, this?.timestamp, null)
                        this?.botConversationInfo?.messages?.forEach { fragment.addOrUpdateMessageReceivedWithDelay(it) }
                        this?.session?.let { fragment.viewModel?.processSession(it) }
                        ChatMainWindowFragment.refreshRetryState(fragment)
                    }
                ChatCoreApiStatus.ERROR -> {
                        ChatMainWindowFragment.trackSendFailure(fragment, value.first)
                        fragment.handleErrorResponse(value.second.error?.backendErrorResponse, showToast = false)
                        ChatMainWindowFragment.refreshRetryState(fragment)
                    }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onAction()
                    }
                else -> {
                }
            }
        }
    }
