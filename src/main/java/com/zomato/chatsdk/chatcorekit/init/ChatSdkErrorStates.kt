/*
 * Lists the error states the chat SDK can report.
 */
package com.zomato.chatsdk.chatcorekit.init

enum class ChatSdkErrorStates {
    SOMETHING_WENT_WRONG,
    NO_INTERNET_STATE,
    FORBIDDEN_PAGE,
    RETRY_EXCEEDED,
}
