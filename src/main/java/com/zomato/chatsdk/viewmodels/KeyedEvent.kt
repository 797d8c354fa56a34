/*
 * A sealed keyed event whose only subtype, MessageEvent, defaults its key to "read".
 */
package com.zomato.chatsdk.viewmodels

sealed class KeyedEvent(val key: String) {
    class MessageEvent(val internalMessageId: String, key: String = "read") : KeyedEvent(key)
}
