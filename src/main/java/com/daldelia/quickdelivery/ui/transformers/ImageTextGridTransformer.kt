/*
 * Expands a BType52Data grid widget into one V3ImageTextSnippetDataType19 per item, each with its
 * own image, aspect ratio and deeplink. All items share a grid span config built from the widget's
 * column count, and each keeps its list index as its position.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.daldelia.quickdelivery.ui.widgets.BType52Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextGridTransformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Null data or a null items list gives an empty list. The column count defaults to 1, so a
     * missing columnCount passes 1 to SpanLayoutConfig.create, while a value of 3 passes 3 for
     * every item.
     */
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> = mutableListOf<UniversalRvData>().apply {
        (model.data as BType52Data?)?.items?.forEachIndexed { index, item ->
            add(
                V3ImageTextSnippetDataType19(
                    imageData = ImageData(
                        url = item.image ?: "",
                        aspectRatio = item.aspectRatio?.toFloat()
                    ),
                    clickAction = ActionItemData(
                        actionData =  CalvizoDeeplinkActionData(item.deeplink)
                    ),
                    showTopDivider = true,
                    showBottomDivider = true,
                    showBgColor = true,
                    layoutConfigData = LayoutConfigData(),
                    spanLayoutConfig = SpanLayoutConfig.create(
                        (model.data as BType52Data).columnCount?.toInt()?:1,
                        "grid"
                    )
                ).apply {
                    // position records the item's index in the source list, so the first item is
                    // 0.
                    position = index
                    shouldRemoveStateListAnimator = true
                }
            )
        }
    }
}
