/*
 * Tracks the one scratch-card blocker currently on screen and ends it. BlockerItemQueue fills the
 * mutable fields before asking the host to add the snippet. finish then resets the snippet,
 * detaches the intro view, clears state and signals the queue. The companion prepares snippet data
 * ahead of display: it dims undone blockers, links blocker and snippet both ways, and prefers a
 * stored repeat count.
 */
package com.zomato.crystal.util

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.TimeUnit

class ScratchCardBlockerItemHelperImpl(
    val interaction: Interaction,
) {
    internal val TRANSITION_ADJUSTMENT: Int by lazy {
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    /**
     * Host-side hooks: the list, its adapter and the intro animation view, plus callbacks to add,
     * show and reset the snippet.
     */
    interface Interaction {
        val recyclerView: ZTouchInterceptRecyclerView?
        val introAnimView: ScratchCardIntroAnimView?
        val snippetPosition: Int?
        fun showSnippet(item: V2ImageTextSnippetDataType44?)
        fun addSnippet(
            item: SnippetResponseData?,
            id: String?,
            dynamicInsertion: Boolean,
        )

        fun resetSnippet(item: V2ImageTextSnippetDataType44?)
        val adapter: UniversalAdapter?
    }

    /**
     * Set by BlockerItemQueue.processNext for the blocker being shown.
     */
    var blockerConfig: BlockerConfigData? = null
    var scratchCardBlocker: ScratchCardBlockerDataType1? = null
    var listener: CompletionListener? = null
    var introAnimView: ScratchCardIntroAnimView? = null

    fun finish() {
        // The snippet must be found before scratchCardBlocker is cleared, since the lookup matches
        // on its snippetId.
        val snippetData = findSnippetData()
        val containerAnimation = snippetData?.imageData?.containerAnimation?.firstOrNull()
        val containerAnimationConfig = containerAnimation?.containerAnimationConfig
        snippetData?.imageAnimationMaxRepeatCount = computeRepeatCount(containerAnimationConfig, blockerConfig)
        interaction.resetSnippet(snippetData)
        introAnimView?.apply {
            visibility = View.GONE
            (parent as? ViewGroup)?.removeView(this)
        }
        introAnimView = null
        scratchCardBlocker = null
        // Called last, after state is cleared, because the queue's onComplete may start the next
        // blocker at once.
        listener?.onComplete()
    }

    fun findSnippetData(): V2ImageTextSnippetDataType44? {
        // Prefers the live adapter item with the current snippetId, falling back to the copy
        // bindSnippetData stored on the blocker.
        val snippetData = interaction.adapter?.items?.firstOrNull { it is V2ImageTextSnippetDataType44 && it.id == scratchCardBlocker?.snippetId }
        return (snippetData ?: scratchCardBlocker?.snippetData) as? V2ImageTextSnippetDataType44
    }

    companion object {
        /**
         * With a null snippetId, an item whose blockerData is not a ScratchCardBlockerDataType1
         * also matches, as the safe cast yields null.
         */
        fun findBlockerItem(
            snippetId: String?,
            blockerItems: List<BlockerItemData>?,
        ) = blockerItems?.firstOrNull { scratchCardBlocker ->
            (scratchCardBlocker.blockerData as? ScratchCardBlockerDataType1)?.snippetId == snippetId
        }

        // A repeat count stored for this blocker overrides the one from the animation config
        fun computeRepeatCount(
            containerAnimationConfig: ContainerAnimationConfig?,
            blockerConfig: BlockerConfigData?,
        ): Int {
            // Example: a config repeatCount of 3 and a stored value of 5 gives 5; nothing stored
            // (default -1) gives 3; neither gives -1.
            val repeatCount = containerAnimationConfig?.repeatCount ?: -1
            val maxRepeatCount = SharedPrefs.getInt(
                blockerConfig?.let { GeneralUtils.getBlockerMaxRepeatCount(it.id) },
                -1,
            )
            return if (maxRepeatCount != -1) maxRepeatCount else repeatCount
        }

        fun bindSnippetData(
            v2Type44Data: V2ImageTextSnippetDataType44,
            blockerI: BlockerItemData,
            snippetResponseData: SnippetResponseData,
        ) {
            val containerAnimation = v2Type44Data.imageData?.containerAnimation?.firstOrNull()
            val containerAnimationConfig = containerAnimation?.containerAnimationConfig
            val repeatCount = computeRepeatCount(containerAnimationConfig, blockerI.blockerConfig)
            val blockerConfig = blockerI.blockerConfig
            // A blocker without config or not yet in state 2 is dimmed to 0.3, and its image
            // animation does not start on bind; state-2 blockers keep their look.
            if (blockerConfig == null || GeneralUtils.getBlockerStateAsInt(blockerConfig.id) != 2) {
                v2Type44Data.imageAlpha = 0.3F
                v2Type44Data.startImageAnimationOnBind = false
            }
            v2Type44Data.imageAnimationMaxRepeatCount = repeatCount
            // Interval is in seconds, e.g. 2 becomes 2000 ms. The blocker item is then attached to
            // the click action's ScratchCardDetailData, and the blocker keeps the snippet and
            // response for later addSnippet and findSnippetData calls.
            v2Type44Data.imageAnimationRepeatInterval =
                TimeUnit.SECONDS.toMillis(containerAnimationConfig?.repeatInterval?.toLong() ?: 0)
            (
                v2Type44Data.clickAction
                    ?.actionData as? ScratchCardDetailData
                )?.piggybackNetworkData = blockerI
            (blockerI.blockerData as? ScratchCardBlockerDataType1)?.snippetData = v2Type44Data
            (blockerI.blockerData as? ScratchCardBlockerDataType1)?.snippetResponseData = snippetResponseData
        }
    }
}
