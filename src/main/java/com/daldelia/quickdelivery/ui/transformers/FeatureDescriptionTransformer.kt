/*
 * Turns a widget model whose data is a BType224Data into a single FeatureDescriptionData row. The
 * row holds an optional image from imgUrl, a title, and one grey text entry for each line of
 * details. Every field is read through the same nullable cast. Null data yields an item with no
 * image, a null title and no entries, while data of any other type makes the cast throw.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription.FeatureDescriptionData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType224Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class FeatureDescriptionTransformer : WidgetRvMapper<BaseWidgetData> {

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<FeatureDescriptionData> {
        // The image is built only when imgUrl is non-null; otherwise imgData stays null.
        val imgData =
            (model.data as BType224Data?)?.imgUrl?.let {
                ZImageData.create(imageData = ImageData(it))
            }

        val titleData = ZTextData.create(
            57,
            TextData(
                (model.data as BType224Data?)?.title,
            )
        )

        val items =
            (model.data as BType224Data?)?.details.orEmpty().map {
                ZTextData.create(
                    13,
                    TextData(
                        it,
                        color = ColorData("grey", "900")
                    )
                )
            }

        return listOf(
            FeatureDescriptionData(
                imgData,
                titleData,
                items
            )
        )
    }
}
