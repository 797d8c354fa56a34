package com.library.zomato.ordering.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * The listener for text snippets type 3 on pages whose host takes no action for them (the UPI
 * snippet page): it is built without a host, so both callbacks ignore their arguments, as
 * MultilineNoOpClickListener does for the multiline snippets on the same page.
 */
class TextSnippetType3ClickListener : TextSnippetType3Interaction {
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {}

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?) {}
}
