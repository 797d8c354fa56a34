/*
 * Turns debounced taps on the top-right Lottie into SnippetToggleHelper.toggleSelection calls,
 * using the bound right toggle button data and its uniqueId.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class ToggleButtonClickListener(private val snippetView: V3ImageTextSnippetType24View) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        // Nothing happens without bound data or a rightToggleButton. The cast yields null only for
        // a null interaction, since V3ImageTextSnippetType24Listener extends ToggleInteraction.
        snippetView.data?.rightToggleButton?.let { toggleButtonData ->
            SnippetToggleHelper.toggleSelection(
                toggleButtonData,
                snippetView.interaction as? ToggleInteraction,
                toggleButtonData.uniqueId
            )
        }
    }
}
