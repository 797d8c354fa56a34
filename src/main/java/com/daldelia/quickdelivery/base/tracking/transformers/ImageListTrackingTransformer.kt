/*
 * Tracks a horizontal list of images. Each entry in the model's objects becomes a child tracking
 * entry with image shown and clicked events, and the list itself gets a parent entry with its own
 * shown and clicked events. Children are returned in the same order as objects.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class ImageListTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val p = mutableListOf<BaseTrackingData>()
        // Pre-incremented below, so positions start at 1 and follow list order: the third object
        // gets position 3.
        var childIndex = 0
        // A null objects list yields no children and an empty child list.
        model.objects?.forEach {
            // Every object must be a WidgetModel, otherwise this cast throws and no tracking is
            // produced for the widget.
            val mChildData = it as WidgetModel<*>
            // The child's id and title come from the child's own tracking meta. A child without
            // that meta is tracked with a null id and title but still takes a position.
            val childMeta = WidgetMeta(
                id = mChildData.tracking?.widgetMeta?.id,
                name = AnalyticsEvent.IMAGE.event,
                title = mChildData.tracking?.widgetMeta?.name,
                position = ++childIndex
            )
            p.add(
                BaseTrackingData(
                    widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                        childMeta,
                        isChild = true
                    ),
                    impressionMap = hashMapOf("event_name" to AnalyticsEvent.ImageShown.event),
                    clickMap = hashMapOf("event_name" to AnalyticsEvent.ImageClicked.event),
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
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.HorizontalImageProductsShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.HorizontalImageProductsClicked.event),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
            ),
            p
        )
    }
}
