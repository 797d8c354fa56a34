/*
 * Builds one image-text snippet from a widget model, with an extrabold title, a medium-weight
 * subtitle and an optional icon. The result always has exactly one item.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType26Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26

class Type26Transformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Every text and colour part is read through a nullable cast. So null data, or a missing title
     * or subtitle, yields TextData and ColorData built from nulls rather than an empty list. A
     * non-null value of another type makes the cast throw ClassCastException.
     */
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> =
        arrayListOf(
            ImageTextSnippetDataType26(
                TextData(
                    (model.data as BType26Data?)?.title?.text,
                    ColorData(
                        (model.data as BType26Data?)?.title?.colorName,
                        (model.data as BType26Data?)?.title?.colorVariation,
                    ),
                    TextSizeData("extrabold", "700"),
                ),
                TextData(
                    (model.data as BType26Data?)?.subtitle?.text,
                    ColorData(
                        (model.data as BType26Data?)?.subtitle?.colorName,
                        (model.data as BType26Data?)?.subtitle?.colorVariation,
                    ),
                    TextSizeData("medium", "300"),
                ),
                (model.data as BType26Data?)?.iconUrl?.let {
                    // The icon is created only when iconUrl is non-null, with the size_48
                    // dimension resource id passed for both size arguments.
                    ImageData(
                        it,
                        null,
                        null,
                        R.dimen.size_48,
                        R.dimen.size_48,
                    )
                },
                null,
                null,
                null,
                null,
                null,
            ),
        )
}
