/*
 * Builds the status page's recycler-view items from snippet responses and then styles them in
 * place. SearchSnippetCurator does the conversion and receives a lambda that contributes
 * scratch-card and timer snippets. A first pass over the result sets card styling, and a second
 * pass sets layout spacing for two more snippet types.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData

class ZPayDiningStatusCuratorImpl : ZPayDiningStatusCurator {

    override fun curateRvItems(snippets: List<SnippetResponseData>): ArrayList<UniversalRvData> {
        // The lambda receives each SnippetResponseData and returns a list holding its snippetData
        // only when that is a ScratchCardSnippetDataType1 or a TimerSnippetDataType1, and an empty
        // list for any other type. What curateSnippets does with that list is decided inside
        // curateSnippets.
        val curatedItems = SearchSnippetCurator.curateSnippets(snippets,null, false,
            { snippetResponseData ->
                ArrayList<UniversalRvData>().apply {
                    with(snippetResponseData.snippetData) {
                        if (this is ScratchCardSnippetDataType1) {
                            add(this)
                        } else if (this is TimerSnippetDataType1) {
                            add(this)
                        }
                    }
                }
            })

        // Items are changed in place, so the returned list holds the same objects with cardUIData
        // or layout config now set.
        curatedItems.forEach { universalRvData ->
            when {
                // A when checks its arms in order, so a MultilineTextSnippetDataType2 takes this
                // arm even if it is also a CardUIHolder. It gets femto spacing as the second
                // CardUIData argument.
                universalRvData is MultilineTextSnippetDataType2 -> {
                    universalRvData.cardUIData = (
                        CardUIData(
                            ResourceHelper.getDimension(R.dimen.size_10_point_five),
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                        )
                    )
                }
                universalRvData is CardUIHolder -> {
                    val verticalPadding = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
                    // This arm passes null as the second argument and pico spacing as the third,
                    // unlike the multiline arm above.
                    universalRvData.cardUIData = (
                        CardUIData(
                            ResourceHelper.getDimension(R.dimen.size_10_point_five),
                            null,
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
                        )
                    )
                }
            }

            // This when is separate from the card one, so a single item can receive both card
            // styling and a layout config.
            when (universalRvData) {
                is ImageTextSnippetDataType37 -> {
                    // These are dimension resource ids, not pixel values like the getDimension
                    // results above. Page-side spacing is used for all four values.
                    universalRvData.layoutConfig = (LayoutConfigData(R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    ))
                }
                is CrystalSnippetDataType1 -> {
                    // Page-side spacing for the first two values and femto for the last two.
                    universalRvData.layoutConfigData = (LayoutConfigData(R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                    ))
                }
            }
        }

        return curatedItems
    }
}
