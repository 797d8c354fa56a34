/*
 * The type 46 view calls this with its bound data on a tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

interface V2ImageTextSnippetType46Interaction {
    fun onV2ImageTextSnippetType46Clicked(clickedData: V2ImageTextSnippetDataType46?)
}
