/*
 * Callback that V3ImageTextSnippetType4View invokes, with no arguments, when the view is clicked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

interface V3ImageTextSnippetType4Interaction {
    fun onClick()
}
