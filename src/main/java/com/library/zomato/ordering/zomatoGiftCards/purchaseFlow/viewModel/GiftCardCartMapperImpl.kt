/*
 * Turns a gift card cart response into recycler view rows. The results are curated into snippets,
 * crystal type 1 snippets get a rounded card and fixed spacing, and every snippet is added to the
 * list in curated order.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class GiftCardCartMapperImpl : GiftCardCartMapper {
    override fun toRvDataList(result: GiftCardCartApiData): ArrayList<UniversalRvData> {
        val data: ArrayList<UniversalRvData> = ArrayList<UniversalRvData>()
        val snippets = SearchResultCurator.curateSnippets(result.results)
        for (itemData in snippets) {
            // Only crystal type 1 snippets are restyled; any other snippet type goes into the list
            // unchanged.
            if (itemData is CrystalSnippetDataType1) {
                itemData.cardUIData =
                    CardUIData(
                        ResourceHelper.getDimension(R.dimen.sushi_corner_radius_huge)
                    )
                // The corner radius above is resolved to a dimension value. Here, by contrast, the
                // first four values are zero and the last two are the macro spacing resource ids,
                // not resolved sizes.
                itemData.layoutConfigData =
                    LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_macro
                    )
            }
            data.add(itemData)
        }
        return data
    }
}
