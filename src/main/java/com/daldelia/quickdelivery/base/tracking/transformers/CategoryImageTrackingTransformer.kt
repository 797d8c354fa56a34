/*
 * Builds analytics tracking for a widget whose data holds a list of categories. Each category
 * becomes one child tracking entry, and the widget itself gets a parent entry. The parent carries
 * only the widget and entry-source maps built from the model's own tracking meta, with no
 * impression or click event, so shown and clicked events come only from the children.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CategoryImageTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val p = mutableListOf<BaseTrackingData>()
        // Pre-incremented below, so the first category gets position 1, the second 2, and so on in
        // list order.
        var childIndex = 0
        (model.data as BType1Data?)?.categories?.forEach {
            // The id is built by string interpolation, so a null category id becomes the text
            // "null" rather than a null id.
            val childMeta = WidgetMeta(
                id = "${it.id}",
                name = AnalyticsEvent.IMAGE.event,
                title = it.name,
                position = ++childIndex
            )
            // The click map also records the category's image and deeplink, and either may be
            // null.
            p.add(
                BaseTrackingData(
                    widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                        childMeta,
                        isChild = true
                    ),
                    impressionMap = hashMapOf("event_name" to AnalyticsEvent.ImageShown.event),
                    clickMap = hashMapOf(
                        "event_name" to AnalyticsEvent.ImageClicked.event,
                        "image_url" to it.image,
                        "deeplink" to it.deeplink
                    ),
                    entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                        childMeta,
                        isChild = true
                    )
                )
            )
        }
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
            ),
            p
        )
    }
}
