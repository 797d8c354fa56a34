/*
 * Wraps a BType226Data widget into a single print preview row. The row holds the thumbnail, the
 * bottomText as styled text, and the widget layout's background color.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.printPreview.PrintPreviewData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType226Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PrintPreviewTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Null data gives a null thumbnail and null text, while non-null data of another type
        // makes the cast throw.
        return arrayListOf(PrintPreviewData(
            (model.data as BType226Data?)?.thumbnail,
            ZTextData.create(12, null, (model.data as BType226Data?)?.bottomText),
            PrintPreviewData.LayoutConfig(model.layoutConfig?.bgColor)
        ))
    }
}
