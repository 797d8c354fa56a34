package com.zomato.gamification.trivia.lobby

/**
 * Removes the child tagged "overlay_winner" from the fragment's parent layout while a
 * winner overlay is set.
 */
internal class WinnerOverlayRemover(
    private val fragment: TriviaLobbyFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.winnerOverlay == null) return
        val parent = fragment.parentLayout ?: return
        // Only the first tagged child is removed. Breaking right away also avoids indexing past
        // the shrunken child count.
        for (index in 0 until parent.childCount) {
            if (parent.getChildAt(index).tag != "overlay_winner") continue
            parent.removeView(parent.getChildAt(index))
            break
        }
    }
}
