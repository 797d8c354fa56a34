/*
 * Callbacks that bind, update or clear a snippet from nullable type 4 data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

interface TextSnippetType4Handler {
    fun bindSnippet(data: TextSnippetType4Data?)
    fun updateSnippet(data: TextSnippetType4Data?)
    fun clearSnippet(data: TextSnippetType4Data?)

}
