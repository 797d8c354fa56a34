/*
 * Callback through which the snippet view reports a click together with its bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

interface ImageTextType3Interaction {
    fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)
}
