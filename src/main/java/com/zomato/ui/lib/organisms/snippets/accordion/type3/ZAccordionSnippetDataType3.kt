/*
 * UI-side model of a type-3 accordion that list code can expand or collapse through the mutable
 * ExpandableSnippets properties. fromNetworkData maps the network object into it, then copies base
 * tracking data from that same object.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.ExpandableSnippets

data class ZAccordionSnippetDataType3(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val icon: ZIconData? = null,
    override var expanded: Boolean = false,
    override var curatedExpandedSnippets: List<UniversalRvData>? = null,
    var paddingLayoutConfig: LayoutConfigData = LayoutConfigData(
        paddingTop = R.dimen.sushi_spacing_base,
        paddingBottom = R.dimen.sushi_spacing_base,
        marginStart = R.dimen.snippets_between_spacing,
        marginEnd = R.dimen.snippets_between_spacing,
    )
): BaseSnippetData(), UniversalRvData, ExpandableSnippets {
    /**
     * Click tracking is off for this snippet even though fromNetworkData copies base tracking data
     * into it.
     */
    override fun disableClickTracking() = true
    companion object {
        fun fromNetworkData(networkData: AccordionSnippetDataType3): ZAccordionSnippetDataType3 {
            return networkData.run {

                ZAccordionSnippetDataType3(
                    title = ZTextData.create(25, networkData.title),
                    subtitle = ZTextData.create(13, networkData.subtitle, colorResId = R.color.sushi_grey_500),
                    icon = ZIconData.create(networkData.icon),
                    expanded = networkData.expanded == 1
                )

            }.also {
                it.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
