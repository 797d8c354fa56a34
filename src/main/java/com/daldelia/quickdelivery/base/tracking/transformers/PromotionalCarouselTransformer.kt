/*
 * Builds tracking for a promotional carousel plus one tracking entry per banner in it. Each
 * banner's meta is built locally from its own data with a 1-based position. The carousel's own
 * maps come from its tracking widgetMeta. The children list is returned with the parent, in the
 * same order as widgetData.objects.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType4Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class PromotionalCarouselTransformer: WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(widgetData: WidgetModel<*>): WidgetTrackingMeta {
        val childrenTracking = mutableListOf<BaseTrackingData>()
        // A null objects list gives an empty children list. Each object must be a WidgetModel
        // whose data is a BType4Data or null.
        widgetData.objects?.forEachIndexed { index, baseWidgetData ->
            val childWidgetModel = baseWidgetData as WidgetModel<BType4Data>
            // Position is index + 1, so the third banner is sent with position 3.
            val childMeta = WidgetMeta(
                id = childWidgetModel.data?.id,
                "",
                position = index + 1,
                title = childWidgetModel.data?.title
            )
            // Child maps are built with isChild = true. The click map adds headline2 as subtitle
            // and image as image_url, and either may be null.
            val childBaseTracking = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(childMeta, isChild = true),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.PromotionalCarouselBannerShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.PromotionalCarouselBannerClicked.event,
                    "subtitle" to childWidgetModel.data?.headline2,
                    "image_url" to childWidgetModel.data?.image
                ), entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(childMeta, isChild = true)
            )
            childrenTracking.add(childBaseTracking)
        }
        val baseTrackingData = BaseTrackingData(
            widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            ),
            impressionMap = hashMapOf(
                "event_name" to AnalyticsEvent.PromotionalCarouselShown.event
            ),
            clickMap = hashMapOf(
                "event_name" to AnalyticsEvent.PromotionalCarouselClicked.event
            ),
            entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                widgetData.tracking?.widgetMeta,
                isChild = false
            )
        )
        return WidgetTrackingMeta(baseTrackingData, childrenTracking)
    }
}
