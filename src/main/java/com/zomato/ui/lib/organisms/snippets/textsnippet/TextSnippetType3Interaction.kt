/*
 * Lets the host of TextSnippetType3View handle taps on the whole snippet and on its right icon.
 * The right icon tap passes the icon's click action and an API call listener.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

interface TextSnippetType3Interaction{
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?)
}
