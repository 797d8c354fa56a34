/*
 * Narrows BaseTabSnippet so its items are SubTabProvider entries (the override requires
 * SubTabProvider to be a BaseTabSnippetItem), with every other member unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.tab.SubTabProvider

interface HomeTabSnippet : BaseTabSnippet {
    override val items: List<SubTabProvider>?
    override var id: Int?
    override var scrollX: Int?
    override var tabConfig: TabConfig?
    override val titleData: TextData?
    override val rightButton: ButtonData?
}
