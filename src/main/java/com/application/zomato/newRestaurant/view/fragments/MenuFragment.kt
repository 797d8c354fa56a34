/*
 * Concrete menu screen that supplies the three hooks MenuSeeAllFragment.onFilterChanged calls in
 * order once it has built the gallery bundle. These hooks launch MenuGallery with that bundle, log
 * an overlay metric with the chosen position and log a tap event with the trigger identifier.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.MenuGallery
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class MenuFragment : MenuSeeAllFragment() {

    companion object {}

    /**
     * The event name and page are fixed strings, so only triggerIdentifier comes from the caller
     * and the action argument does not affect what is logged.
     */
    override fun trackMenuEvent(action: String, triggerIdentifier: String) {
        JumboLogger.trackUserEvent(
            "opened_menu",
            "menus_page",
            triggerIdentifier, "",
            "button_tap"
        )
    }

    override fun trackMenuOverlay(position: Int) {
        val metric = CustomEventMetric.TrackingEvent().apply {
            category = "menu_res"
            action = "menu_overlay"
            resId = restaurantId.toString()
            // A position of -1 is sent as an empty string; any other value is sent as its digits,
            // e.g. 3 becomes "3".
            this.position = if (position == -1) "" else position.toString()
        }
        JumboLogger.logEvent(metric.build())
    }

    override fun openMenuGallery(bundle: Bundle) {
        // The bundle carries the res_id, photos, title, position, type and source keys written by
        // onFilterChanged.
        val intent = Intent(context, MenuGallery::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
