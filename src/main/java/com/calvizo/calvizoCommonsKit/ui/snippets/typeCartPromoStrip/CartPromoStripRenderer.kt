/*
 * Binds a cart promo strip row: the renderer inflates the promo layout into a
 * CartPromoStripViewHolder. On each bind it paints the background and fills the texts, tag, icon
 * and button from the row's promo item, then colours the button text by the item's state. That
 * same state drives analytics: a coupon-denied or coupon-applied event is sent on every bind of
 * such a row. Last, it wires click listeners on the button and on the whole row, and both
 * listeners receive the holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconData

class CartPromoStripRenderer(
    val listener: CartPromoStripViewHolder.CartPromoStripListener? = null
) : ScalableViewRenderer<CartPromoStripData, CartPromoStripViewHolder>(
    CartPromoStripData::class.java
) {
    override fun createViewHolder(parent: ViewGroup) =
        CartPromoStripViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.qd_layout_promo_header_data, parent, false),
            listener
        )
    override fun bindView(
        data: CartPromoStripData,
        holder: CartPromoStripViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.apply {
            // Stored on the holder so that the background colour lookup below reads this row's
            // bgColor.
            currentData = data
            // When promoHeaderData is null, none of the view fields below are touched and they
            // keep what an earlier bind set; tracking and click wiring still run.
            data.promoHeaderData?.apply {
                // Clears the foreground on API 23 and up, where View.foreground exists; older
                // versions clear the background instead, which setBackgroundColor then replaces.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemView.foreground = null
                } else {
                    itemView.background = null
                }
                // If bgColor is null or can't be resolved, the row falls back to sushi_white.
                itemView.setBackgroundColor(
                    itemView.context
                        .resolveColorData(currentData?.bgColor)
                        ?: ContextCompat.getColor(itemView.context, R.color.sushi_white)
                )
                titleView?.bindTextDataWithDefaults(title)
                subtitleView?.bindTextDataWithDefaults(subtitle)
                // The tag shows only when both the data and the view exist; otherwise it is
                // hidden, so a recycled row does not keep an old tag.
                if (rightTag != null && tagView != null) {
                    tagView.apply {
                        visibility = View.VISIBLE
                        applyTagStyle(rightTag)
                        setTagSize(1)
                    }
                } else {
                    tagView?.visibility = View.GONE
                }
                // left icon view
                setIconData(iconView, leftIcon, View.GONE)
                // button
                buttonView?.setButtonData(button, R.dimen.dimen_0)
                // Exact, case-sensitive match: "applied" or "invalid" gives sushi_red_600, while
                // "valid", null or "Applied" gives sushi_grey_900.
                val colorRes = when (state) {
                    "invalid", "applied" -> {
                        R.color.sushi_red_600
                    }
                    else -> {
                        R.color.sushi_grey_900
                    }
                }
                val currentColor =
                    com.zomato.crystal.data.ResourceHelper.getColor(
                        colorRes
                    )
                if (buttonView != null) {
                    buttonView?.setTextColor(currentColor)
                }
            }

            // widgetMeta comes from the parent meta of this row's tracking data and may be null,
            // in which case no event is sent.
            val trackingMeta = com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper.parseSnippetTrackingMeta(data)
            val widgetMeta = trackingMeta?.parentMeta?.widgetMeta
            val state = data.promoHeaderData?.state

            // Report the coupon state with the widget's tracking meta
            if (state == "invalid") {
                // event_name is written into widgetMeta itself, and the whole map is then passed
                // as the event's properties.
                widgetMeta?.put(
                    "event_name",
                    com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent.CouponDenied.event
                )
                if (widgetMeta != null) {
                    try {
                        val eventName = widgetMeta["event_name"]
                        if (eventName != null) {
                            // The value is cast to String; any exception here, including a failed
                            // cast, is caught and logged and does not break the bind.
                            AnalyticsManager.track(ActionEvent(eventName as String, widgetMeta))
                        }
                    } catch (e: Exception) {
                        CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                    }
                }
            } else if (state == "applied") {
                widgetMeta?.put(
                    "event_name",
                    com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent.CouponApplied.event
                )
                if (widgetMeta != null) {
                    try {
                        val eventName = widgetMeta["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.track(ActionEvent(eventName as String, widgetMeta))
                        }
                    } catch (e: Exception) {
                        CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                    }
                }
            }
            // Listeners are set on every bind, even without promoHeaderData, and each receives the
            // row data and this holder.
            buttonView?.setOnClickListener(SwitchingClickListener(data, 5, this@apply))
            itemView.setOnClickListener(ClickActionListener(data, 16, this@apply))
        }
    }
}
