/*
 * Builds a single parent tracking entry for a static banner, with shown and clicked events and
 * entry-source data from the model's tracking meta, and no children.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class StaticBannerTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // The click map carries the banner image. Data of a type other than BType55Data makes the
        // cast throw, while null data leaves image_url null.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.StaticBannerShown.event),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.StaticBannerClicked.event,
                    "image_url" to (model.data as BType55Data?)?.image
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false)
            )
        )
    }
}
