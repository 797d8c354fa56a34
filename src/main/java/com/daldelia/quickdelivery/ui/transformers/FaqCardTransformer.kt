/*
 * Maps a widget model carrying BType225Data into a list that holds one FAQ card. The data's title
 * becomes the heading text, and each question and answer pair in qnas becomes a QnaData entry,
 * kept in list order.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType225Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FaqCardTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // The cast needs data to be BType225Data or null, and any other type throws. Null data
        // gives a card with a null title and a null qnas list, not an empty one.
        return arrayListOf(
                FaqCardData(
                        ZTextData.create(55, null, (model.data as BType225Data?)?.title),
                        (model.data as BType225Data?)?.qnas?.map {
                            FaqCardData.QnaData(
                                    ZTextData.create(23, null, it.question),
                                    ZTextData.create(12, null, it.answer)
                            )
                        }
                )
        )
    }
}
