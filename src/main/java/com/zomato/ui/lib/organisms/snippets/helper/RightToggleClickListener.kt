/*
 * Toggles the selection of a ResCardHighlightHolder's right toggle button when a click reaches
 * onDebouncedClick, passing the button's uniqueId as the id.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder

/**
 * Click listener for the right toggle button of a [ResCardHighlightHolder].
 */
class RightToggleClickListener(
    val cardProvider: ResCardHighlightHolder,
    val interactionHandler: ToggleInteraction?,
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        // The button is read from the holder at click time, so whatever button it holds then is
        // used; when it is null the click does nothing.
        val rightToggleButton = cardProvider.rightToggleButton
        if (rightToggleButton != null) {
            val id = rightToggleButton.uniqueId
            SnippetToggleHelper.toggleSelection(rightToggleButton, interactionHandler, id)
        }
    }
}
