/*
 * Handles taps on tab items. When the tapped item differs by equals from the view model's stored
 * tab, it stores the new item, rebuilds the fragment's list and redraws the whole adapter; a
 * repeated tap on the current tab does nothing.
 */
package com.zomato.edition.faq.views

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class FaqTabListener(val fragment: EditionFaqFragment): TabSnippetItemListener {
    override fun onTabSnippetItemClicked2(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        if (fragment.viewModel.tabItem != item) {
            fragment.viewModel.tabItem = item
            fragment.refreshList()
            fragment.adapter.notifyDataSetChanged()
        }
    }

    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
