/*
 * Renders an order history card as one type 43 image-text snippet built from BType212Data. It has
 * a fixed-size image, two text lines and a large solid button on a white background.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderhistory.BType212Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.commons.helpers.ResourceHelper

class OrderHistoryTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData>? {
        // The fields are crossed. subTitle fills titleData in smaller grey text, while title fills
        // subtitle3Data in larger black medium text. A missing image URL becomes an empty string.
        // Width and height are pixel sizes read from dimension resources when this runs.
        return listOf(ImageTextSnippetDataType43(
            photoData = ImageData((model.data as BType212Data?)?.imageUrl ?: ""),
            titleData = TextData((model.data as BType212Data?)?.subTitle, ColorData(type = "grey", tint = "700"), TextSizeData("regular", "300")),
            subtitle3Data = TextData((model.data as BType212Data?)?.title, ColorData(type = "black", tint = "500"), TextSizeData("medium", "500")),
            buttonData = ButtonData().apply {
                // The text is null when ctaText is absent; size and type are always large and
                // solid.
                text = (model.data as BType212Data?)?.ctaText
                size = "large"
                type = "solid"
            },
            bgColor = ColorData(type = "white", tint = "900"),
            photoHeight = ResourceHelper.getDimensionPixelSize(R.dimen.qd_btype_212_image_height),
            photoWidth = ResourceHelper.getDimensionPixelSize(R.dimen.qd_btype_212_image_width),
        ))
    }
}
