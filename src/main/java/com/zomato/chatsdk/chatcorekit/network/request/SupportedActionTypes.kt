package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Action sent with a get-or-create session call; Gson writes the constant's name.
 */
enum class SupportedActionTypes {
    create,
    restart
}
