/*
 * Callbacks the snippet view fires on a card tap and on first bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

interface ImageTextSnippetListener {

    fun onImageTextType22Click(item: ImageTextSnippetDataType22?)

    fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
}
