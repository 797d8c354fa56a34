/*
 * Callback a host implements to receive a tapped type-13 snippet's data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

interface TextSnippetType13ClickListener {
    fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
}
