/*
 * Declares the callbacks a host implements to react to taps and retries in the crystal V2 type 2
 * snippet. The renderer gives one implementation to every view it creates, and only
 * onRightButtonVisible has a default body.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback

interface CrystalSnippetV2Type2Listener {
    fun onActionClicked(data: ActionItemData)

    fun onLeftImageClicked(data: CrystalSnippetDataType2)

    fun onRightImageClicked(data: CrystalSnippetDataType2)

    /**
     * CrystalSnippetClickListener calls this for snippet type 0, and only with a non-null click
     * action.
     */
    fun onCrystalSnippetV2Type2Clicked(data: ActionItemData)

    fun onTimelineItemClicked(
        data: CrystalSnippetDataType2,
        loadingCallback: LoadingCallback
    )

    fun onRetry()

    fun onBottomContainerClicked(data: CrystalSnippetDataType2)

    /** Called each time a snippet with a right button is bound. */
    fun onRightButtonVisible() {}
}
