/*
 * Maps a BType55Data image widget to one ImageTextSnippetDataType13. Tapping it opens the widget's
 * default deeplink, and it also carries any extra actions listed on the widget.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class ImageTextType13Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<ImageTextSnippetDataType13> {
        // Unlike the carousel item, this derives no aspect ratio from width and height: without an
        // explicit aspectRatio it is left null. A missing image gives an empty url.
        val rvData =
            ImageTextSnippetDataType13(
                image = ImageData(
                    url = (model.data as BType55Data?)?.image ?: "",
                    aspectRatio =
                    if (model.layoutConfig != null && model.layoutConfig?.aspectRatio != null)
                        model.layoutConfig?.aspectRatio?.toFloat()
                    else null
                ),
                clickAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(model.action?.defaultUri)
                ),
                actions = model.actions?.map {
                    // Each widget action is copied as its type and data, and a null actions list
                    // stays null rather than becoming empty.
                    ActionItemData(actionType = it.type, actionData = it.data)
                },
                showTopDivider = true,
                showBottomDivider = false
            ).apply {
                shouldRemoveStateListAnimator = true
            }

        return listOf(rvData).filterNotNull()
    }
}
