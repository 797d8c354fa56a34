package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType213Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class TotalSavingsTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<BaseWidgetData>): List<TotalSavingsData> {
        return listOf(
            TotalSavingsData(
            title = ZTextData.create(
                textSize = 34,
                TextData((model.data as BType213Data?)?.title),
                colorData = R.color.sushi_blue_500
            ),
            secondLastTextData = ZTextData.create(
                textSize = 12,
                TextData((model.data as BType213Data?)?.subtitle,),
                colorData = R.color.sushi_blue_500
            ),
            secondLastTextData2 = ZTextData.create(
                textSize = 34,
                TextData((model.data as BType213Data?)?.value),
                colorData = R.color.sushi_blue_500
            ),
            containerDataList = ColorData("grey", "100")
        ))
    }
}
