/*
 * A recycler view item that carries only a height and no other content.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EmptySnippetData(val height: Int) : UniversalRvData
