/*
 * Bridges the blocker queue to a bottom-sheet host and its RecyclerView. addSnippet inserts the
 * curated scratch-card snippet at the top unless one with that id is already listed. After the
 * next layout, showSnippet un-dims the snippet and fires its click action. resetSnippet undoes the
 * dimming once the helper finishes. Host values come from the nullable ParentHost, and subclasses
 * supply the queue.
 */
package com.zomato.crystal.util

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.PlaceholderInstanceHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.SharedInstanceHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererHolder
import java.lang.ref.WeakReference

abstract class CrystalBlockerItemHelperInteractionImpl(private val interaction: CrystalBottomSheetFragmentV2.ParentHost?, val activityWeakReference: WeakReference<Activity?>) :
    BlockerItemQueue.QueueInteraction {

    override val snippetPosition: Int?
        get() = interaction?.getHostIntValue()

    override fun showSnippet(item: V2ImageTextSnippetDataType44?) {
        val adapter = this.adapter
        (activityWeakReference.get())?.apply {
            // Nothing is shown once the activity is gone, finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                // Alpha 1 undoes the 0.3 dimming from bindSnippetData; position 0 is where
                // addSnippet inserts.
                item?.imageAlpha = 1.0F
                adapter?.notifyItemChanged(0, PlaceholderInstanceHolder)
                handleClickAction(item?.clickAction)
            }
        }
    }

    override val introAnimView: ScratchCardIntroAnimView?
        get() = interaction?.getScratchCardIntroAnimView()

    override fun resetSnippet(item: V2ImageTextSnippetDataType44?) {
        val adapter = this.adapter
        item?.imageAlpha = 1.0F
        adapter?.notifyItemChanged(0, PlaceholderInstanceHolder)
        adapter?.notifyItemChanged(0, ViewRendererHolder)
        adapter?.notifyItemChanged(0, SharedInstanceHolder)
    }

    override fun addSnippet(
        item: SnippetResponseData?,
        id: String?,
        dynamicInsertion: Boolean,
    ) {
        val rec = recyclerView
        val adapter = this.adapter
        // A null adapter makes this false, so the callback still goes out without inserting
        // anything.
        if (adapter?.items?.none { it is V2ImageTextSnippetDataType44 && it.id == id } == true) {
            val addItems = item?.let { interaction?.curateSnippetData(it) }

            addItems?.apply {
                // Curated items go in at indexes 0, 1 and so on, in order; for example, two items
                // land at 0 and 1, above the existing rows.
                addItems.forEachIndexed { index, rvData -> adapter.addItem(index, rvData) }
                if (dynamicInsertion && rec != null) rec.scrollToPosition(0)
            }
            sendSnippetAddedCallback(rec)
        } else {
            sendSnippetAddedCallback(rec)
        }
    }

    // Once the snippet is laid out, show it
    private fun sendSnippetAddedCallback(rec: RecyclerView?) {
        rec?.runAfterLayout {
            // The snippet is looked up through the queue's helper, which holds the current
            // blocker's snippetId.
            showSnippet(getQueue().purchaseHelper.findSnippetData())
        }
    }

    abstract fun getQueue(): BlockerItemQueue
}
