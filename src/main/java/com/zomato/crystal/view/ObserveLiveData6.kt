/*
 * For every V2ImageTextSnippetType79Data item whose id matches the pair's string, sets the timer's
 * shouldShowTimer to the pair's boolean and notifies that row with an EmptyViewRenderer payload.
 */
package com.zomato.crystal.view

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptyViewRenderer

class ObserveLiveData6(private val fragment: CrystalFragmentV2) : (Pair<Boolean, String>) -> Unit {
    override fun invoke(pair: Pair<Boolean, String>) {
        fragment.timelineAdapter?.items?.forEachIndexed { i, universalRvData ->
            if (universalRvData is V2ImageTextSnippetType79Data && universalRvData.id == pair.second) {
                // The item is changed in place; a row with no right container or timer data keeps
                // its state but is still notified.
                universalRvData.rightContainer?.timerData?.shouldShowTimer = pair.first
                fragment.timelineAdapter?.notifyItemChanged(i, EmptyViewRenderer())
            }
        }
    }
}
