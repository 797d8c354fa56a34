/*
 * Turns a widget model into a single crystal snippet carrying the title, subtitle and right
 * button, or returns an empty list when the data is null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType237Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class Type237Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> =
        (model.data as BType237Data?)?.let {
            arrayListOf(
                CrystalSnippetDataType6(
                    it.title,
                    null,
                    null,
                    null,
                    null,
                    it.subtitle,
                    null,
                    it.rightButton,
                    null,
                ).apply {
                    // Top radius, bottom radius and highlight are copied only when snippetConfig
                    // exists; otherwise the snippet keeps the values its constructor set for them.
                    it.snippetConfig?.let { snippetConfig ->
                        topRadius = snippetConfig.topRadius
                        bottomRadius = snippetConfig.bottomradius
                        highlightData = snippetConfig.highlightData
                    }
                },
            )
        } ?: arrayListOf()
}
