/*
 * A Runnable that casts target and payload according to type, so each caller must pair the type
 * with matching objects or run throws ClassCastException. No state is kept between runs. All work
 * happens inside run.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.isInteger

/**
 * Runs one of three tasks chosen by [type]: toolbar update (0),
 * bottom sheet sizing (1) or deeplink handling and tracking (other).
 */
class ResMenuCartTask(
    val target: Any?,
    val type: Int,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                ResMenuCartToolbarSectionHelper.updateToolbarLayout(target as ResMenuCartToolbarSectionHelper, payload as MenuHeaderData)
            }
            1 -> {
                val view = target as View
                view.findViewById<LinearLayout>(R.id.root_container)?.elevation =
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)

                // Uses the view's laid-out height when it is non-zero, otherwise a quarter of
                // screen height. For example, a 2000 px screen with height 0 gives 500.
                val peekHeight = ((ViewUtils.getScreenHeight() * 0.25).toInt()).let {
                    if (view.height != 0) view.height else it
                }

                (view.parent as View).let {
                    BottomSheetBehavior.from(it)
                }.apply { this.peekHeight = peekHeight }

                ViewUtils.setViewHeight(peekHeight, view)
            }
            else -> {
                val activity: TabbedRestaurantActivity =
                    target as TabbedRestaurantActivity
                val args = payload as Bundle

                // Only ACTION_VIEW intents that carry data are handled. Any other launch does
                // nothing.
                if (activity.intent.action == Intent.ACTION_VIEW) {
                    activity.intent.data?.let { data ->
                        val intent = activity.intent
                        var category = ""
                        var eventLabel = ""
                        val pathSegments = data.pathSegments
                        // With fewer than two path segments, no arguments are filled and the event
                        // is logged with empty category and label. For a path like
                        // /restaurant/123/menu: category deeplink_restaurant, label 123, res_id
                        // 123 and router action menu.
                        if (pathSegments.size > 1) {
                            val topCategory = pathSegments[0]
                            eventLabel = pathSegments[1]
                            category = "deeplink_$topCategory"
                            args.putString("Source", "Router")
                            // res_id is added only when the second segment parses as an integer.
                            if (isInteger(eventLabel)) {
                                args.putInt("res_id", eventLabel.toInt())
                            }
                            if (pathSegments.size > 2 && !TextUtils.isEmpty(pathSegments[2])) {
                                args.putString(
                                    "RESTAURANT_ROUTER_ACTION",
                                    pathSegments[2]
                                )
                            }
                            // A failure while storing the bundle is reported, not thrown, so the
                            // tracking below still runs.
                            try {
                                intent.putExtra("Init", args)
                            } catch (e: Throwable) {
                                CrashReporter.logException(e)
                            }
                        }
                        // These trigger keys are added to args for every deeplink with data, after
                        // the optional intent extra.
                        args.putString("trigger_identifier", "external")
                        args.putString("trigger_page", "deeplink")
                        args.putString("event_type", "button_tap")
                        // One EXTERNAL_DEEPLINK event is logged per run, with the full URI as its
                        // url.
                        JumboLogger.logEvent(
                            CustomEventMetric.Builder().apply {
                                this.category = category
                                label = eventLabel
                                action = "EXTERNAL_DEEPLINK"
                                url = data.toString()
                            }.build()
                        )
                    }
                }
            }
        }
    }
}
