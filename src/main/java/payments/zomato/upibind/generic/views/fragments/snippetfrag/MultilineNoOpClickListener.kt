/*
 * Implements the multiline text snippet interaction with empty bodies, so button taps and
 * whole-snippet taps on those snippets produce no callback. Unlike the other listeners here, it
 * holds no fragment reference.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetView

class MultilineNoOpClickListener : MultilineTextSnippetView.MultilineTextSnippetInteraction {
    override fun onMultilineButtonClicked(data: ActionItemData?, parentData: MultilineTextSnippetDataType1?) {}

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {}
}
