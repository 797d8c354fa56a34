/*
 * Wraps a BType169Data widget's placeholder text and character limit into a single PromoInputData.
 * When the data is null, both fields are null but the list still holds one item.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.daldelia.quickdelivery.ui.widgets.BType169Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper

class PromoInputTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<PromoInputData> {
        return listOf(
            PromoInputData(
                placeHolderText = (model.data as BType169Data?)?.placeHolderText,
                maxCharLimit = (model.data as BType169Data?)?.maxCharLimit
            )
        )
    }
}
