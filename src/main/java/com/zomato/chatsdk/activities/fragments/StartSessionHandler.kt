/*
 * Drives the restart-chat flow from a start-session response. LOADING hides the feedback layout
 * and shows the restart loader. SUCCESS clears the restart and CSAT flags, processes the session,
 * then runs the non-null actions. ERROR forwards the error, shows a retry toast, restores the
 * feedback layout when the CSAT flag is still set, and stops loading.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.init.ChatSdk

class StartSessionHandler(private val fragment: ChatMainWindowFragment) :
    Function1<ChatCoreBaseResponse<StartSessionResponse>, Unit> {

    override fun invoke(response: ChatCoreBaseResponse<StartSessionResponse>) {
        when (response.status) {
            ChatCoreApiStatus.LOADING -> {
                // The layout is hidden here and restored in the ERROR branch only if
                // csatBannerVisible is still true.
                fragment.feedbackLayout.visibility = View.GONE
                fragment.setRestartChatLoading(true)
            }

            ChatCoreApiStatus.SUCCESS -> {
                fragment.setRestartChatLoading(false)
                // These flags are cleared only on success, so a failed restart keeps both as they
                // were.
                fragment.restartChatVisible = false
                fragment.csatBannerVisible = false
                response.data?.session?.let {
                    fragment.viewModel?.processSession(it)
                }
                // Nulls are filtered out before performActions. The session is processed first
                // here, the reverse of GetMessageHandler's order.
                response.data?.actions?.let {
                    ChatMainWindowFragment.performActions(fragment, it.filterNotNull())
                }
            }

            ChatCoreApiStatus.ERROR -> {
                ChatMainWindowFragment.let {
                    fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                }
                fragment.activity?.let {
                    it.showToast(
                        ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry_toast)
                    )
                }
                if (fragment.csatBannerVisible)
                    fragment.feedbackLayout.visibility = View.VISIBLE

                // Loading is cleared last, after the toast and the feedback layout restore.
                fragment.setRestartChatLoading(false)

            }

            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onAction()
            }

            else -> {}
        }
    }
}
