/*
 * Runs deferred setup on a ResMenuCartActivity. kind 0 creates the activity listener and page
 * presenter and passes the presenter to adapterInteraction; any other value hides the shimmer
 * layout.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.zomato.ui.atomiclib.molecules.ShimmerView
import java.lang.ref.WeakReference

class DeferredInitTask(val activity: ResMenuCartActivity, val kind: Int) : java.lang.Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                activity.activityListener = RestaurantActivityListenerImpl().apply {
                    this.activity = this@DeferredInitTask.activity
                }

                // Initialize Presenter Object
                activity.presenter = RestaurantPagePresenter().apply {
                    // The presenter holds the activity only weakly, so it does not keep it
                    // reachable.
                    this.activityRef = WeakReference(this@DeferredInitTask.activity)
                }
                // Skipped when adapterInteraction is still null.
                activity.adapterInteraction?.restaurantPresenter = activity.presenter
            }
            else -> {
                activity.findViewById<ShimmerView>(R.id.res_shimmer_layout)?.visibility = View.GONE
            }
        }
    }
}
