/*
 * Binds a snippet to the fragment's timeline-delay view, records an impression when a tracking
 * provider exists, and then refreshes that view's visibility.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

internal class CrystalSnippetBinder(
    private val fragment: CrystalFragmentV2
) : (UniversalRvData) -> Unit {
    override fun invoke(snippet: UniversalRvData) {
        // A snippet of any other type casts to null. That null is still passed to setData, and
        // impression tracking is skipped.
        val crystalSnippetItem = snippet as? CrystalSnippetDataType1
        fragment.timelineDelaySnippet?.setData(crystalSnippetItem)
        crystalSnippetItem?.run {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                it.trackImpression(this)
            }
        }
        // Visibility is refreshed last so it reflects the data just set.
        fragment.updateTimelineDelayVisibility()
    }
}
