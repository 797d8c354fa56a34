/*
 * Turns a search-history widget into one tag layout. Each history string in BType220Data becomes a
 * tag item in black 900, medium weight, size 300, and records its list position. All the items go
 * into a single TagLayoutDataType1.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType220Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1

class SearchHistoryTransformer : WidgetRvMapper<BaseWidgetData> {

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<TagLayoutDataType1> {

        // Null data or an empty history still yields one tag layout, with no items.
        val data = arrayListOf<UniversalRvData>()
        (model.data as BType220Data?)?.searchHistory?.forEachIndexed { index, history ->
            TagLayoutItemDataType1(
                titleData = TextData(
                    text = history,
                    color = ColorData(type = "black", tint = "900"),
                    font = TextSizeData(weight = "medium", size = "300")
                )
            ).apply {
                // Position records the entry's order in the history, so the third string gets 2.
                this.position = index
            }.also {
                data.add(it)
            }
        }

        return arrayListOf(
            TagLayoutDataType1(
                items = data
            )
        )
    }
}
