/*
 * Maps a BType230Data widget to a single image-text snippet with an 80 by 80 image, a title in
 * sushi_black and a subtitle in sushi_grey_600, no click action and qd_padding_6 end padding.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType230Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType230Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(
        model: WidgetModel<out BaseWidgetData>
    ): List<UniversalRvData> {
        // Nullable cast: when data is null, both texts carry null and the image url falls back
        // through orEmpty.
        val data = (model.data as BType230Data?)
        // Always returns exactly one row, even when data is null.
        return listOf(
            ZV2ImageTextSnippetDataType30(
                ImageData(
                    data?.imageUrl.orEmpty(),
                    width = 80,
                    height = 80
                ),
                ZTextData.create(
                    24,
                    TextData(data?.title),
                    color = R.color.sushi_black
                ),
                ZTextData.create(
                    24,
                    TextData(data?.subtitle),
                    color = R.color.sushi_grey_600
                ),
                null,
                null,
                null,
                null,
                clickAction = null,
                layoutConfigData = LayoutConfigData(
                    paddingEnd = R.dimen.qd_padding_6
                )
            )
        )
    }
}
