/*
 * Card message type that passes its type, "card" by default, up to InteractiveType and carries the
 * card body.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaCardNonInteractiveType(
    override val type: String = "card",
    val cardType: String,
    val cardContent: ZiaCardItem
) : InteractiveType(type = type), Serializable {
    /**
     * Known cardType values; cardType is a plain String, so nothing restricts it to these.
     */
    companion object {
        const val CARD_TYPE_PAIR = "pair"
        const val CARD_TYPE_LABEL = "label"
    }
}
