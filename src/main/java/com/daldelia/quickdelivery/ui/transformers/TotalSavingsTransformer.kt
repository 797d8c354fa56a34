/*
 * Maps a total-savings widget model to a single row with a title, subtitle and value, each as blue
 * text, on a fixed grey background. The payload is read as BType213Data with null-safe casts, so a
 * null payload still produces a row whose texts are null.
 */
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
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<TotalSavingsData> {
        // Each field re-casts the payload independently. Title and value use size 34 and the
        // subtitle uses size 12, all in the same blue, and the background is always grey 100
        // regardless of model data.
        return listOf(
            TotalSavingsData(
            title = ZTextData.create(
                textSize = 34,
                textData = TextData((model.data as BType213Data?)?.title),
                colorRes = R.color.sushi_blue_500
            ),
            subtitle = ZTextData.create(
                textSize = 12,
                textData = TextData((model.data as BType213Data?)?.subtitle,),
                colorRes = R.color.sushi_blue_500
            ),
            value = ZTextData.create(
                textSize = 34,
                textData = TextData((model.data as BType213Data?)?.value),
                colorRes = R.color.sushi_blue_500
            ),
            bgColor = ColorData("grey", "100")
        ))
    }
}
