/*
 * Turns a carousel widget into one horizontal list row. Each child first inherits the carousel's
 * visible-card count when it has none, and takes the first child's width, height and aspect ratio
 * when those are set. It is then converted by ImageCarouselItemTransformer, and every resulting
 * item goes into a single HorizontalRvData. Children's layout configs are written in place, so the
 * input model is changed by this call.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CarouselTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<HorizontalRvData> {
        val childBuffer = mutableListOf<UniversalRvData>()
        model.objects?.forEach {
            // This must run before the child is converted, because ImageCarouselItemTransformer
            // reads visibleCards. For example, a parent value of 3 fills a child that has none,
            // and a child with no layoutConfig is skipped by every assignment here.
            it.layoutConfig?.visibleCards =
                it.layoutConfig?.visibleCards ?: model.layoutConfig?.visibleCards
            // Size and aspect ratio come from the first child, falling back to this child's own.
            it.layoutConfig?.width =
                CommonExtensions.getOrNull(0, model.objects)?.layoutConfig?.width ?: it.layoutConfig?.width
            it.layoutConfig?.height =
                CommonExtensions.getOrNull(0, model.objects)?.layoutConfig?.height ?: it.layoutConfig?.height
            it.layoutConfig?.aspectRatio =
                CommonExtensions.getOrNull(0, model.objects)?.layoutConfig?.aspectRatio ?: it.layoutConfig?.aspectRatio

            childBuffer.addAll(ImageCarouselItemTransformer().buildRvData(it))
        }

        // The row's background is the nearest palette colour to bgColor when one is set, and null
        // otherwise.
        return mutableListOf<HorizontalRvData>().apply {
            add(
                HorizontalRvData(
                    horizontalListItems = childBuffer,
                    bgColor = model.layoutConfig?.bgColor?.let { ColorUtils.findNearestPaletteColor(it) }
                ).apply { listType = "carousel" }
            )
        }
    }
}
