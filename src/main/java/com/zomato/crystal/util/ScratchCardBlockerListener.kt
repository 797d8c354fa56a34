/*
 * Routes ScratchCardIntroAnimView callbacks to a ScratchCardBlockerItemHelperImpl. A tap tracks a
 * click tagged "animation" and shows the snippet, the end of the intro adds the blocker's snippet,
 * and the end of the transition-out finishes the helper.
 */
package com.zomato.crystal.util

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

class ScratchCardBlockerListener(val blockerHelper: ScratchCardBlockerItemHelperImpl) :
    ScratchCardIntroAnimView.Interaction {
    override fun onPrimaryTap() {
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(
            blockerHelper.findSnippetData(), additionalParams = hashMapOf("var8" to "animation")
        )
        blockerHelper.interaction.showSnippet(blockerHelper.findSnippetData())
    }

    override fun onIntroEnd() {
        blockerHelper.interaction.addSnippet(blockerHelper.scratchCardBlocker?.snippetResponseData,
                blockerHelper.scratchCardBlocker?.snippetId, true)
    }

    override fun onTransitionOutEnd() {
        blockerHelper.finish()
    }
}
