/*
 * Produces the tracking payload for the cart tip widget, with interaction events added on top of
 * the usual impression, click and entry-source maps. The interactions map is keyed by
 * CartTipInteractionEnum constant names, so an interaction finds its event map through the
 * constant's name string.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.CartTipInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class CartTipTrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.TipWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.TipWidgetClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, false),
                interactionsMap = HashMap<String, Map<String, Any?>>().apply {
                    // The key is .name, the declared identifier of the constant. Renaming
                    // TIP_ADDED or TIP_REMOVED therefore changes the key string this map holds.
                    put(
                        CartTipInteractionEnum.TIP_ADDED.name,
                        hashMapOf(
                            "event_name" to AnalyticsEvent.TipAdded.event
                        )
                    )
                    // Each interaction entry carries only an event_name. No tip amount or other
                    // model data is added, so both entries are the same for every model.
                    put(
                        CartTipInteractionEnum.TIP_REMOVED.name,
                        hashMapOf(
                            "event_name" to AnalyticsEvent.TipRemoved.event
                        )
                    )
                }
            )
        )
    }
}
