/*
 * Wraps a credits widget's data in a one-row list, copying the title text, the icon URL and
 * whether credit is applied into a single strip row. A null data still yields that row, with every
 * copied field null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType218Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.ZTextData

class CreditsStripTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        return mutableListOf(
            CreditsStripData(
                title = ZTextData.create(33, null, (model.data as BType218Data?)?.title),
                iconURL = (model.data as BType218Data?)?.iconURL,
                isCreditApplied = (model.data as BType218Data?)?.isCreditApplied,
            )
        )
    }
}
