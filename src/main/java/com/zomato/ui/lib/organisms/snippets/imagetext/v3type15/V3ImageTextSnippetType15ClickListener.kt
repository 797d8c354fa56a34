/*
 * Callback fired when a type-15 snippet card is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

interface V3ImageTextSnippetType15ClickListener {
    fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?)
}
