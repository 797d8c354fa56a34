/*
 * Keeps radio selection within a grid row exclusive and shows validation errors in a list.
 * clearRadioSelection finds the first grid row whose group id matches and unselects every other
 * selected radio in it. The radio at the given position is left as it is. The adapter is notified
 * with a per-child payload for each change. showErrorAtPosition scrolls to the failing row and
 * queues a CartDeferredAction with the same position, view and message.
 */
package com.zomato.library.editiontsp.misc.helpers

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.gold.newgold.cart.views.CartDeferredAction
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRvGridRenderer
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class RadioGroupResetterImpl : RadioGroupResetter {

    fun showErrorAtPosition(position: Int, recyclerView: RecyclerView, errorMessage: String?) {
        recyclerView.scrollToPosition(position)
        // Runs the follow-up work once the scroll has been laid out
        recyclerView.post(CartDeferredAction(position, recyclerView, errorMessage))
    }

    // Deselects every other selected radio button of the given group
    override fun clearRadioSelection(position: Int, groupId: String?, adapter: UniversalAdapter) {
        // A null groupId matches a grid whose groupID is also null.
        val groupRvItemIndex = adapter.items.indexOfFirst {
            it is EditionRvGridData && it.groupID == groupId
        }

        // If no grid row has this group, nothing changes.
        if (groupRvItemIndex == -1) return

        val groupRvItem = adapter.getItem(groupRvItemIndex) as? EditionRvGridData ?: return

        groupRvItem.horizontalListItems?.forEachIndexed { index, universalRvData ->
            val radio = universalRvData as? ZRadioButtonData ?: return@forEachIndexed
            // Here position is an index into the grid's horizontal items, not an adapter position.
            // Only buttons that are currently selected are touched, so an already clear group
            // sends no updates.
            if (radio.radioGroupID == groupId && index != position && radio.isSelected) {
                radio.isSelected = false
                // The payload carries the child index so the renderer can rebind just that button;
                // one notification is sent per radio that was unselected.
                adapter.notifyItemChanged(groupRvItemIndex, EditionRvGridRenderer.RvGridPayload.ItemChangePayload(index))
            }
        }
    }

}
