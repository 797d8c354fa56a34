/*
 * Three alert action kinds; valueOf() matches these lowercase names exactly.
 */
package com.zomato.chatsdk.chatcorekit.network.response

enum class AlertActionType {
    positive_action, neutral_action, negative_action
}
