/*
 * Passes a type-12 snippet click to the shared action resolver with the fragment's activity; a
 * click with no action, or one made while the fragment has no activity, does nothing.
 */
package com.application.zomato.user.drawer

import com.application.zomato.app.uikit.resolveActionItem as resolveAction
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView

class SnippetClickListener(private val fragment: DrawerFragment): Type12SnippetView.OnSnippetClickListener {
    override fun onSnippetClicked(type: ImageTextSnippetDataType12) {
        type.clickAction?.let {
            fragment.activity?.apply { resolveAction(this, it, null) }
        }
    }
}
