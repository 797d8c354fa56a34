/*
 * Handles the result of a get-messages call by branching on its status. On success, the returned
 * actions run first and the session is then passed to the view model. On error, the pagination
 * loader is cleaned up only while chat is enabled, and the backend error is forwarded in every
 * case. A logout error only notifies the fragment's listener.
 */
package com.zomato.chatsdk.activities.fragments

import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.init.ChatSdk

class GetMessageHandler(private val fragment: ChatMainWindowFragment) :
    Function1<ChatCoreBaseResponse<GetMessageResponse>, Unit> {

    override fun invoke(response: ChatCoreBaseResponse<GetMessageResponse>) {
        when (response.status) {
            ChatCoreApiStatus.SUCCESS -> {
                // Both steps are skipped when data is null. Actions always run before the session
                // is processed.
                response.data?.actions?.let {
                    ChatMainWindowFragment.performActions(fragment, it)
                }
                response.data?.session?.let {
                    fragment.viewModel?.processSession(it)
                }
            }

            ChatCoreApiStatus.ERROR -> {
                // This block is skipped when the view model is null or chat is disabled. The error
                // is still forwarded below.
                if (fragment.viewModel?.isChatEnabled() == true) {
                    fragment.activity?.let {
                        with(fragment) {
                            // The failure toast shows only while the pagination loader is visible.
                            // Otherwise the error produces no toast.
                            if (chatWindow.getPaginationLoaderVisibility())
                                it.showToast(
                                    ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_get_message_failed)
                                )
                        }
                    }
                    // Drop the pagination loader shown at the top of the list
                    with(fragment) {
                        val mAdapter = chatWindow.chatAdapter
                        // A null adapter gives null here, which fails the type check. So removeAt
                        // only runs on a non-null adapter whose first item is the loader.
                        if (mAdapter?.getItem(0) is ChatWindowPaginationLoaderData) {
                            mAdapter.removeAt(0)
                        }
                    }
                }
                ChatMainWindowFragment.let {
                    fragment.handleErrorResponse(response.error?.backendErrorResponse, false)
                }
            }

            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onAction()
            }

            else -> {}
        }
    }
}
