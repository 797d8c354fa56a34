/*
 * Converts one image widget into a single ImageTextSnippetDataType13 that opens the widget's
 * default deeplink, sized from layoutConfig. The visible-card count and the aspect ratio both use
 * explicit values when present. Otherwise they are derived from the configured width and height,
 * with 100 used for each missing dimension.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.daldelia.quickdelivery.ui.widgets.BType64Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class ImageCarouselItemTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<ImageTextSnippetDataType13> {
        // Without visibleCards, the count is screen width over card width, scaled by 0.8. For
        // example, a 1080-pixel screen and width 300 give 1080 / 300 * 0.8 = 2.88.
        val visibleCards = model.layoutConfig?.visibleCards?.toFloat()
            ?: (getScreenWidth() / (model.layoutConfig?.width?.toFloat() ?: 100F)) * 0.8F
        // Without aspectRatio, width 300 and height 150 give a ratio of 2.0, and with neither
        // dimension set the ratio is 1.0. A missing image gives an empty url.
        val rvData =
            ImageTextSnippetDataType13(
                image = ImageData(
                    url = (model.data as BType64Data?)?.imageUrl ?: "",
                    aspectRatio =
                    if (model.layoutConfig != null && model.layoutConfig?.aspectRatio != null)
                        model.layoutConfig?.aspectRatio?.toFloat()
                    else (model.layoutConfig?.width?.toFloat() ?: 100F) / (model.layoutConfig?.height?.toFloat() ?: 100F)
                ),
                clickAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(model.action?.defaultUri)
                ),
                showTopDivider = true,
                showBottomDivider = false
            ).apply {
                // this. targets the snippet's property, which the local val of the same name would
                // otherwise shadow.
                this.visibleCards = visibleCards
            }
        return listOf(rvData).filterNotNull()
    }
}
