/*
 * Wraps a widget's refund timeline data as a single list item using the
 * mapBType164DataToRefundTimelineData conversion, and returns an empty list when the widget data
 * is null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType164Data

class RefundTimelineTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        return (model.data as BType164Data?)?.let {
            return arrayListOf(it.mapBType164DataToRefundTimelineData())
        } ?: emptyList()
    }
}
