/*
 * Handles debounced clicks on the right toggle of a V2ImageTextSnippetType1View. It flips the
 * toggle's selected state, sends a click event that carries the new state, and then notifies the
 * snippet's interaction if it is a ToggleInteraction. It returns early if the view has no snippet
 * data or the data has no toggle.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class RightToggleClickListener(val snippetView: V2ImageTextSnippetType1View) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        val snippetData = snippetView.snippetData ?: return
        val toggleData = snippetData.rightToggleButton ?: return
        val interaction = snippetView.interaction as? ToggleInteraction
        val uniqueId = toggleData.uniqueId
        toggleData.isSelected = !toggleData.isSelected
        // After each click isEnabled is the inverse of isSelected. For example, an unselected
        // toggle becomes selected and is then disabled.
        toggleData.isEnabled = !toggleData.isSelected

        val extraTrackingParams = mutableMapOf<String, Any>()
        com.zomato.crystal.data.ResourceHelper.logger?.let {
            // The extra tracking value is keyed by the logger's getSubtitle() result and is 1 when
            // selected, 0 otherwise. Both logger steps are skipped when the logger is null.
            extraTrackingParams.put(it.getSubtitle(), if (toggleData.isSelected) 1 else 0)
        }
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
            ?.trackClick(toggleData, extraTrackingParams)
        // uniqueId was read before the mutation, and the listener receives the toggle in its
        // already-updated state.
        interaction?.onToggleInteracted(toggleData, uniqueId)
    }

}
