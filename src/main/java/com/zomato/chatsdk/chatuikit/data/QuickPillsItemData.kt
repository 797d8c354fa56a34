/*
 * Recycler-view item that pairs a pill's ButtonData with an untyped action; lines and width are
 * mutable and default to null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class QuickPillsItemData(
    val buttonData: ButtonData,
    val action: Any,
    var lines: Int? = null,
    var width: Int? = null
) : UniversalRvData
