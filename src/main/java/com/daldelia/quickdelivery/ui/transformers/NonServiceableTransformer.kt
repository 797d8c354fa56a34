/*
 * Maps a non-serviceable widget's data to a one-row list. The row holds a title, a subtitle and an
 * image built from the image URL. Its three unnamed positional arguments are passed as null. A
 * null data still yields the row, with null text and image sources.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable.NonServiceableData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType119Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

class NonServiceableTransformer: WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        return mutableListOf(
            NonServiceableData(
                title = ZTextData.create(27, null, (model.data as BType119Data?)?.title),
                subtitle = ZTextData.create(13, null, (model.data as BType119Data?)?.subtitle),
                null,
                imageURL = ZImageData.create((model.data as BType119Data?)?.imageUrl?.let { ImageData(it) }),
                null,
                null,
            )
        )
    }

}
