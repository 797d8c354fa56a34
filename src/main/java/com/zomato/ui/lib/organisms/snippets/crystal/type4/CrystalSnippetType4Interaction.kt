/*
 * Callback the type 4 view calls, with its bound item, on button taps.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type4

interface CrystalSnippetType4Interaction {
    fun onSnippetAction(data: CrystalSnippetDataType4?)
}
