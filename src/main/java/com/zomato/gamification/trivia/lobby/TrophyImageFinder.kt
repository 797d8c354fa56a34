package com.zomato.gamification.trivia.lobby

import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.gamification.trivia.models.TriviaWinnerOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextSnippetType18
import kotlin.jvm.internal.Ref

/**
 * Finds the trophy image of the [V3ImageTextSnippetType18] whose id matches the overlay's
 * configured animation id and stores it in [rvTrophyImage] once it has been laid out.
 */
internal class TrophyImageFinder(
    private val fragment: TriviaLobbyFragment,
    private val overlayData: TriviaWinnerOverlayData,
    private val rvTrophyImage: Ref.ObjectRef<ImageView?>,
) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        // There is nothing to locate when no winner overlay is set.
        if (fragment.winnerOverlay == null) return
        // Default to "trophy" when no animation id is configured.
        val trophyAnimId = overlayData.imageConfigData?.animationID ?: "trophy"
        val adapter = rv.adapter as? UniversalAdapter ?: return
        // If no item matches, targetIndex is -1.
        val targetIndex = adapter.items.indexOfFirst { item ->
            item is V3ImageTextSnippetDataType18 && item.id == trophyAnimId
        }
        // Only an attached item has a view here. A trophy scrolled off screen leaves the ref
        // unchanged.
        val matchedHolder = rv.layoutManager?.findViewByPosition(targetIndex)
            as? V3ImageTextSnippetType18
            ?: return
        val target = matchedHolder.ivSnippet ?: return
        // The image is stored only once it is laid out, so its bounds are usable. Otherwise
        // storing waits for the next layout pass.
        if (ViewCompat.isLaidOut(target) && !target.isLayoutRequested) {
            rvTrophyImage.element = target
        } else {
            target.addOnLayoutChangeListener(TrophyImageLayoutListener(rvTrophyImage, target))
        }
    }
}
