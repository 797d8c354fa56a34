/*
 * Hosts RestaurantKnowMoreFragment in a code-built full-screen container and passes it the
 * restaurant id from the intent. The container's view id is saved and restored so that after
 * recreation the fragment manager finds its restored fragment in the same container and no second
 * copy is added.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.android.baseClasses.ToolbarActivity

class KnowMoreRestaurantActivity : ToolbarActivity() {

    companion object {
        private const val KEY_CONTAINER_ID = "know_more_container_id"
    }

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = FrameLayout(this)
        // A missing or saved View.NO_ID (-1) fails takeIf, so a fresh id is generated; a saved id
        // such as 42 is reused as it is.
        rootView.id = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        containerId = rootView.id
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(rootView)
        val resId = intent.getStringExtra("restaurant_id")
        // Without a restaurant id there is nothing to show, so the activity closes at once.
        if (resId == null) {
            finish()
        } else if (supportFragmentManager.findFragmentById(rootView.id) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    rootView.id, RestaurantKnowMoreFragment().apply {
                        arguments = Bundle().apply {
                            putString("restaurant_id", resId)
                        }
                    }
                )
                commit()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved after super so the container id is stored next to the fragment state that refers
        // to it.
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }
}
