/*
 * Callback that places the scratch card blocker's intro animation onto the blocker's image in the
 * list. It is called as a (RecyclerView) -> Unit and works on the owner queue's purchase helper.
 * It finds the adapter position of the item whose id matches the blocker's snippet id, then reads
 * the on-screen position of that item's image. From that position it sets the small-image start
 * coordinates on the animation data. Only after that does it start the transition-out animation,
 * so the animation reads the updated coordinates.
 */
package com.zomato.crystal.util

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

internal class SendSnippetAddedCallback(
    private val owner: CrystalBlockerItemHelperInteractionImpl,
) : kotlin.Function1<RecyclerView, kotlin.Unit> {
    override fun invoke(recyclerView: RecyclerView) {
        with(owner.getQueue().purchaseHelper) {
            // With no blocker there is nothing to place, so the callback returns without touching
            // the animation.
            if (this.scratchCardBlocker == null) return
            val rv = this.interaction.recyclerView
            val adapter = this.interaction.adapter
            val animView = this.introAnimView
            // Without animation data there is nothing to position, so the helper is finished
            // instead.
            val currentData = animView?.currentData ?: run {
                finish()
                return
            }

            // Position of the blocker snippet in the adapter, -1 when it is not present
            val snippetPosition =
                adapter?.items
                    ?.indexOfFirst {
                        it is Identifiable && it.id == scratchCardBlocker?.snippetId
                    } ?: -1

            val viewHolder = rv?.findViewHolderForAdapterPosition(snippetPosition)
            val viewSnippet = viewHolder?.itemView

            // If no view holder is bound or the view is not a type44 snippet, imgView is null and
            // pos stays at 0,0.
            val imgView = (viewSnippet as? ZV2ImageTextSnippetType44)?.findViewById<ImageView>(com.appsflyer.R.id.image)
            val pos = intArrayOf(0, 0)
            imgView?.getLocationInWindow(pos)

            val finalX = pos[0].toFloat()
            val finalY = pos[1].toFloat()

            val smallWidth = currentData.imageSmallWidth
            val smallHeight = currentData.imageSmallHeight

            val largeWidth = currentData.imageLargeWidth
            val largeHeight = currentData.imageLargeHeight

            // The coordinates are shifted back by the scaled size difference. For example, finalX
            // 100, scale factor 0.5, large width 200 and small width 80 give 100 − 60, minus
            // TRANSITION_ADJUSTMENT.
            currentData.imageSmallX =
                finalX -
                    currentData.imageTransitionScaleFactor *
                    (largeWidth - smallWidth) -
                    TRANSITION_ADJUSTMENT

            currentData.imageSmallY =
                finalY -
                    currentData.imageTransitionScaleFactor *
                    (largeHeight - smallHeight) -
                    TRANSITION_ADJUSTMENT

            // This runs last so the animation starts from the coordinates just written.
            introAnimView?.runTransitionOutAnimation()
        }
    }
}
