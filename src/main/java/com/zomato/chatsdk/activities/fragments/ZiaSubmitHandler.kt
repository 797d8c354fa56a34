package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse

internal class ZiaSubmitHandler(
    private val fragment: ChatMainWindowFragment
) : (Pair<String, ChatCoreBaseResponse<ZiaSubmitResponse>>) -> Unit {

    override fun invoke(value: Pair<String, ChatCoreBaseResponse<ZiaSubmitResponse>>) {
            // value.first is the id the message was sent with, used to find its bubble.
            when (value.second.status) {
                ChatCoreApiStatus.SUCCESS ->
                    with(value.second.data) {
                        this?.actions?.let { fragment.performActions(it) }
                        // This runs even when data is null, passing nulls for the id and
                        // timestamp.
                        fragment.updateMessageBubble(value.first, this?.internalMessageId, this?.timestamp, null)
                        this?.botConversationInfo?.messages?.forEach { fragment.addOrUpdateMessageWithDelay(it) }
                        this?.session?.let { fragment.viewModel?.processSession(it) }
                        fragment.refreshRetryState()
                    }
                // The failure is tracked with the sent message's id. The alert then runs with no
                // follow-up action.
                ChatCoreApiStatus.ERROR -> {
                        fragment.trackSendFailure(value.first)
                        fragment.handleErrorResponse(value.second.error?.backendErrorResponse, actionAfterAlert = false)
                        fragment.refreshRetryState()
                    }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onAction()
                    }
                else -> {
                }
            }
        }
    }
