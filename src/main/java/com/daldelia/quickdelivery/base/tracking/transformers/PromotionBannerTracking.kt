/*
 * Maps a promotion banner model to tracking metadata. Models are limited to those whose data is
 * CrystalSnippetItemsData, yet only the tracking meta is read. It feeds the widget and entry
 * source helpers, and two fixed event-name maps give the shown and clicked events.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class PromotionBannerTracking :
    WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val promotionBannerShown = hashMapOf("event_name" to AnalyticsEvent.PromotionBannerShown.event)
        val promotionBannerClicked = hashMapOf("event_name" to AnalyticsEvent.PromotionBannerClicked.event)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false)

        // Four positional arguments, with no sub-interaction map, so the banner logs a single
        // click event whatever part of it is tapped.
        val baseTrackingData = BaseTrackingData(widgetMap, promotionBannerShown, promotionBannerClicked, eventSourceMap)
        return WidgetTrackingMeta(baseTrackingData)
    }
}
