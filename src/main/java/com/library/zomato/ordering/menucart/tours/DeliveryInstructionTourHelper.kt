package com.library.zomato.ordering.menucart.tours

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.SpotlightConfig
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/**
 * Cart guided tour on the delivery instructions row: one spotlight step on [view] with the tour's title and
 * subtitle, drawn over [window]. The spotlight is removed from the window when the tour ends.
 */
object DeliveryInstructionTourHelper {

    fun show(activity: FragmentActivity, view: View, window: Window, tourData: TourData) {
        val tourManager = TourManager()
        tourManager.updateConfig(activity, SpotlightConfig(false))
        tourManager.window = window
        tourManager.setFinishListener { tourManager.removeViewFromActivity() }
        TourManager.enqueue(tourManager, view, tourData.title?.text, tourData.subtitle1?.text)
        tourManager.start()
    }
}
