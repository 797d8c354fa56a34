/*
 * Lists four states an API call can report, with a logout-user error kept apart from the general
 * error.
 */
package com.zomato.chatsdk.chatcorekit.network.response

enum class ChatCoreApiStatus {
    LOADING,
    SUCCESS,
    ERROR,
    LOGOUT_USER_ERROR
}
