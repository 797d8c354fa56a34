/*
 * Maps a widget whose data is BType214Data to a single cancellation policy row. The title and
 * subtitle become coloured text. When a snippet config is present, it also sets the corner radii
 * and the highlight.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.CancellationPolicyData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType214Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class CancellationPolicyTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData>? {

        // The cast as BType214Data? gives null only when data is null. Non-null data of another
        // type throws ClassCastException. Null data still builds the row, with null text in both
        // lines.
        return CancellationPolicyData(
            ZTextData.create(43, TextData((model.data as BType214Data?)?.title), colorResId = R.color.sushi_grey_900),
            ZTextData.create(22, TextData((model.data as BType214Data?)?.subtitle), colorResId = R.color.qd_grey_600)
        ).apply {
            (model.data as BType214Data?)?.snippetConfig?.let {
                // These run only when snippetConfig is non-null; otherwise the constructor's
                // values for radius and highlight stay.
                topRadius = it.topRadius
                bottomRadius = it.bottomradius
                highlightData = it.highlightData
            }
        }.let { listOf(it) }
    }
}
