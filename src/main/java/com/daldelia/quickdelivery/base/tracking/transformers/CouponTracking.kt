/*
 * Builds coupon widget tracking in which every event carries the coupon's properties.
 * buildCouponPairs reads the model's data as BType167Data and merges its fields with an event name
 * and an optional source identifier. The shown event comes from it directly. Four user
 * interactions each get their own property map, keyed by the name of a PromoCardInteractionEnum
 * constant, and these are handed to BaseTrackingData as the sub-interaction map. The clicked-event
 * and entry-source slots are left null.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.PromoCardInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType167Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper

class CouponTracking : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Values are typed as Any? because the coupon maps mix strings with the applicable state
        // taken from the widget data.
        val subInteractionTrackingMap = HashMap<String, Map<String, Any?>?>()
        // The apply, show-details and hide-details clicks all log the CouponClicked event. Only
        // the localized button label, resolved through ResourceHelper on each call, sets one apart
        // from the others as event_source_identifier.
        subInteractionTrackingMap[PromoCardInteractionEnum.COUPON_APPLY_CLICKED.name] =
            buildCouponPairs(
                model,
                AnalyticsEvent.CouponClicked.event,
                ResourceHelper.getString(R.string.qd_apply_button)
            )

        subInteractionTrackingMap[PromoCardInteractionEnum.COUPON_SHOW_DETAILS.name] =
            buildCouponPairs(model, AnalyticsEvent.CouponClicked.event, ResourceHelper.getString(R.string.qd_view_details_promo))

        subInteractionTrackingMap[PromoCardInteractionEnum.COUPON_HIDE_DETAILS.name] =
            buildCouponPairs(model, AnalyticsEvent.CouponClicked.event, ResourceHelper.getString(R.string.qd_hide_details_promo))

        // With no third argument, the copy interaction keeps the default null identifier, so its
        // map holds the key with a null value.
        subInteractionTrackingMap[PromoCardInteractionEnum.COUPON_COPIED.name] =
            buildCouponPairs(model, AnalyticsEvent.CouponCopied.event)

        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        // The shown event uses the same builder, so it carries the coupon code, applicability,
        // reason, message and button text, with a null source identifier.
        val couponShownEvent = buildCouponPairs(model, AnalyticsEvent.CouponShown.event)

        // Positions two through six hold the shown map, three nulls, then the sub-interaction map,
        // so the interaction maps only take effect in that last slot.
        val baseTrackingData = BaseTrackingData(
            widgetMap,
            couponShownEvent,
            null,
            null,
            null,
            subInteractionTrackingMap
        )
        return WidgetTrackingMeta(baseTrackingData)
    }

    companion object {
        // Event properties describing the coupon shown by the widget
        @JvmStatic
        fun buildCouponPairs(
            model: WidgetModel<*>,
            eventName: String?,
            eventSourceIdentifier: String? = null
        ) = (model.data as BType167Data?).run {
            // The cast to the nullable BType167Data lets null data through, and then every coupon
            // field is null while the event name and identifier stay. Non-null data of another
            // type throws ClassCastException. hashMapOf keeps keys whose values are null.
            hashMapOf(
                "event_name" to eventName,
                "event_source_identifier" to eventSourceIdentifier,
                "coupon_code" to this?.promoCode?.text,
                "is_coupon_applicable" to this?.applicableState,
                "reason" to this?.subtitle?.text,
                "message" to this?.bottomContainer?.title,
                "button_text" to this?.buttonData?.text
            )
        }
    }
}
