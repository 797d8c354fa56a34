/*
 * Callback through which the type 35 snippet view reports a tap, handing back the data it was
 * bound with.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

interface ImageTextSnippetClickListener {
    fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
}
