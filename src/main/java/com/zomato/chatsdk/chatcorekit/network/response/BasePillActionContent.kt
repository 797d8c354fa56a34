/*
 * Pill action payloads expose a pill id and input text, and the KEY_ constants repeat those
 * property names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

interface BasePillActionContent: Serializable {
    val pillId: Int?
    val inputText: String?

    companion object {
        const val KEY_INPUT_TEXT = "inputText"
        const val KEY_PILL_ID = "pillId"
    }
}
