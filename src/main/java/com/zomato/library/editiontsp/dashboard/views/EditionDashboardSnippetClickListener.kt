/*
 * Implements the type 12 snippet click callback with an empty body, so clicks on those snippets do
 * nothing here.
 */
package com.zomato.library.editiontsp.dashboard.views

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView

class EditionDashboardSnippetClickListener : Type12SnippetView.OnSnippetClickListener {
    override fun onSnippetClicked(item: ImageTextSnippetDataType12) {
    }
}
