/*
 * Declares the tab-item click callback used by the FAQ interaction handler. It extends
 * EditionSnippetInteractionDelegate.AdapterProvider so the same object can also be handed to the
 * snippet action handler.
 */
package com.zomato.edition.faq.views

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

interface TabSnippetItemListener : EditionSnippetInteractionDelegate.AdapterProvider {
    fun onTabSnippetItemClicked2(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?)
}
