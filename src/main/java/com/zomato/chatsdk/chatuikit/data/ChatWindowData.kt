package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Marker interface for the data items in the chat window.
 */
interface ChatWindowData : UniversalRvData
