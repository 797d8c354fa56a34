/*
 * Marks a recycler-view item as a chat input with a nullable identifier.
 */
package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ChatBaseInput : UniversalRvData {
    val id: String?
}
