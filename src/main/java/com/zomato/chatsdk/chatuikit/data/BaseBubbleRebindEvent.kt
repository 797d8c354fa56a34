/*
 * Three events naming what a bubble rebind updates: tail, body, delivery status.
 */
package com.zomato.chatsdk.chatuikit.data

enum class BaseBubbleRebindEvent {
    UPDATE_TAIL_AND_MARGIN,
    UPDATE_MESSAGE_BODY,
    UPDATE_DELIVERY_STATUS
}
