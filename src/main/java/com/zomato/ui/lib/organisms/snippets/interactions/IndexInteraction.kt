/*
 * Callback that receives the integer index of a selection.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface IndexInteraction {
    fun onIndexSelected(index: Int)
}
