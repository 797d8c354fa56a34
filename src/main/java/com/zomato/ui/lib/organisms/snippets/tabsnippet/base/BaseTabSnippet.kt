/*
 * Describes the data every tab bar snippet supplies: a title, a right button, its tab items and
 * config, plus a mutable scroll offset and id that views such as BaseTabSnippetView write back.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BaseTabSnippet : UniversalRvData {
    val titleData: TextData?
    val rightButton: ButtonData?
    val items: List<BaseTabSnippetItem>?
    var tabConfig: TabConfig?
    var scrollX: Int?
    var id: Int?
}
