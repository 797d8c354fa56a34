/*
 * Reacts to each stage of a requested action, first by where the action came from and then by
 * response status. Menu-like origins (ZIA option, toast, error banner, generic actionable) track
 * the action in fragment.items, toggle the error-state progress and the connection state, and
 * append only unseen messages. Banner and bottom-sheet origins only toggle progress and handle the
 * session, re-applying the actionable banner after a failure. NO_PROGRESS origins skip all
 * progress UI and ignore errors. A logout error notifies the listener in every group.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.RequestAction

class RequestActionHandler(private val fragment: ChatMainWindowFragment) :
    Function1<RequestAction, Unit> {

    override fun invoke(it: RequestAction) {
        when (it.actionOrigin) {
            // These origins share one lifecycle. LOADING adds actionContent to fragment.items, and
            // SUCCESS, or an ERROR with code 400, removes it again.
            ActionOrigin.ZIA_OPTION, ActionOrigin.TOAST_ACTION, ActionOrigin.ERROR_STATE_BANNER, ActionOrigin.GENERIC_ACTIONABLE -> {
                when (it.actionResponse.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.setErrorStateProgressVisibility(true)
                        // Called with false here and with true on a non-400 error below. SUCCESS
                        // does not call it.
                        fragment.viewModel?.setConnectionState(400, false)
                        fragment.items.add(it.actionContent)
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.items.remove(it.actionContent)
                        fragment.setErrorStateProgressVisibility(false)
                        val response = it.actionResponse.data
                        // Only append messages that are neither shown in the window nor already known to the repository
                        response?.messages?.forEach { bubbleData ->
                            if (fragment.chatWindow.findBubbleIndexByMessageId(bubbleData.messageId ?: "") == null && fragment.viewModel?.let {
                                    !it.repository.containsMessage(bubbleData.messageId ?: "")
                                } == true) {
                                fragment.viewModel?.appendIncomingMessage(bubbleData)
                            }
                        }
                        // Here messages are appended before actions and session run. The
                        // NO_PROGRESS branch uses the opposite order.
                        response?.actions?.let {
                            ChatMainWindowFragment.performActions(fragment, it)
                        }
                        response?.session?.let {
                            fragment.viewModel?.processSession(it)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.setErrorStateProgressVisibility(false)
                        val error = it.actionResponse.error
                        fragment.handleErrorResponse(error?.backendErrorResponse, false)
                        // For example, an error with code 400 drops actionContent from items. Any
                        // other code, including a null error, leaves it in items and calls
                        // setConnectionState(400, true).
                        if (error?.code == 400) {
                            fragment.items.remove(it.actionContent)
                        } else {
                            fragment.viewModel?.setConnectionState(400, true)
                        }
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onAction()
                    }
                    else -> {}
                }
            }
            // This group only toggles progress. It touches neither fragment.items nor the
            // connection state.
            ActionOrigin.CLOSING_CTA_BANNER, ActionOrigin.BOTTOM_SHEET_TYPE_1, ActionOrigin.BOTTOM_ACTIONABLE_BANNER -> {
                when (it.actionResponse.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.setErrorStateProgressVisibility(true)
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        fragment.setErrorStateProgressVisibility(false)
                        val response = it.actionResponse.data
                        response?.session?.let { session ->
                            fragment.viewModel?.processSession(session)
                        }
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.setErrorStateProgressVisibility(false)
                        val error = it.actionResponse.error
                        // Passes true here, unlike the false used by the first group.
                        fragment.handleErrorResponse(error?.backendErrorResponse, true)
                        val session = error?.backendErrorResponse?.data?.session
                        // When the backend error carries a session, the banner is left as is.
                        // Otherwise it is re-applied with its current visibility flag.
                        if (session == null) {
                            fragment.setActionableBannerVisibility(fragment.actionableBannerVisible, true)
                        }
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onAction()
                    }
                    else -> {}
                }
            }
            // There are no progress toggles and no ERROR branch here, so failures other than
            // logout leave the UI untouched.
            ActionOrigin.NO_PROGRESS -> {
                when (it.actionResponse.status) {
                    ChatCoreApiStatus.SUCCESS -> {
                        val response = it.actionResponse.data
                        response?.actions?.let { actions ->
                            ChatMainWindowFragment.performActions(fragment, actions)
                        }
                        response?.session?.let { session ->
                            fragment.viewModel?.processSession(session)
                        }
                        // Messages come last here, after actions and session, and use the same
                        // duplicate filter as the first group.
                        response?.messages?.forEach { bubbleData ->
                            if (fragment.chatWindow.findBubbleIndexByMessageId(bubbleData.messageId ?: "") == null && fragment.viewModel?.let {
                                    !it.repository.containsMessage(bubbleData.messageId ?: "")
                                } == true) {
                                fragment.viewModel?.appendIncomingMessage(bubbleData)
                            }
                        }
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.listener?.onAction()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
