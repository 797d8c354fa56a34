/*
 * Maps a widget whose snippet data is a CrystalSnippetDataType6 to a thick separator followed by
 * that snippet; any other snippet type yields an empty list.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalType6Transformer: WidgetRvMapper<CrystalSnippetItemsData> {
    override fun buildRvData(model: WidgetModel<out CrystalSnippetItemsData>): List<UniversalRvData> {
        // Null data or a null snippet fails the type check, so either also yields an empty list.
        model.data?.snippetData.let {
            return if (it is CrystalSnippetDataType6) {
                mutableListOf<UniversalRvData>(SnippetConfigSeparatorType(type = "thick"), it)
            } else
                mutableListOf()
        }
    }
}
