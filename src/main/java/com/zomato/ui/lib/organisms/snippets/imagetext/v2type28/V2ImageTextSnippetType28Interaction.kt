/*
 * Declares the click callback for the type 28 snippet, which may receive null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

interface V2ImageTextSnippetType28Interaction {
    fun onClick(data: V2ImageTextSnippetDataType28?)
}
