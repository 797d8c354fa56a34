/*
 * Maps each status of a CSAT submit response onto the chat fragment. Loading turns the
 * feedback-submitting state on, and success or error turns it off. Success passes any returned
 * session to the view model, an error is shown as a toast, and a logout error goes to the
 * listener. Other statuses are ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse

internal class CsatSubmitHandler(
    private val fragment: ChatMainWindowFragment
) : (ChatCoreBaseResponse<SubmitCSATResponse>) -> Unit {

    override fun invoke(response: ChatCoreBaseResponse<SubmitCSATResponse>) {
            when (response.status) {
                ChatCoreApiStatus.LOADING -> ChatMainWindowFragment.setFeedbackSubmitting(fragment, true)
                ChatCoreApiStatus.SUCCESS -> {
                    ChatMainWindowFragment.setFeedbackSubmitting(fragment, false)
                    // The session is processed only when both the data and its sessionInfo are
                    // non-null.
                    response.data?.sessionInfo?.let { fragment.viewModel?.processSession(it) }
                }
                ChatCoreApiStatus.ERROR -> {
                    ChatMainWindowFragment.setFeedbackSubmitting(fragment, false)
                    fragment.handleErrorResponse(response.error?.backendErrorResponse, showToast = true)
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> fragment.listener?.onAction()
                else -> {
                }
            }
        }
    }
