/*
 * Handles a tap on a chat alert popup button. The button's identification id is compared with the
 * names of the positive, neutral and negative alert action types, and the matching action from the
 * alert data is run through the fragment's performActions.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.AlertActionType
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

@Suppress("UNUSED_EXPRESSION", "FunctionName")
internal class HandleShowPopupChatActionLambda(private val alertData: ChatAlertData, private val fragment: ChatMainWindowFragment) : Function1<ButtonData?, Unit> {
    override fun invoke(button: ButtonData?) {
        // Nothing runs if the button, its identification data or its id is null, if the id matches
        // no type name, or if the matched action is null.
        button?.identificationData?.id?.let { id ->
            when (id) {
                AlertActionType.positive_action.name -> alertData.positiveChatAction?.let {
                    ChatMainWindowFragment.performActions(fragment, listOf(it))
                }
                AlertActionType.neutral_action.name -> alertData.neutralChatAction?.let {
                    ChatMainWindowFragment.performActions(fragment, listOf(it))
                }
                AlertActionType.negative_action.name -> alertData.negativeChatAction?.let {
                    ChatMainWindowFragment.performActions(fragment, listOf(it))
                }
            }
        }
    }
}
