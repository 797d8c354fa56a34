package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.android.baseClasses.ToolbarActivity

class KnowMoreRestaurantActivity : ToolbarActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = FrameLayout(this)
        // The fragment transaction needs an id to target this container, which is built in code.
        rootView.id = View.generateViewId()
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(rootView)
        val resId = intent.getStringExtra("restaurant_id")
        // Without a restaurant_id there is nothing to show, so the activity closes at once.
        if (resId == null) {
            finish()
        } else {
            supportFragmentManager.beginTransaction().apply {
                add(
                    rootView.id, RestaurantKnowMoreFragment().apply {
                        arguments = Bundle().apply {
                            // The id is passed on to the fragment under the same key.
                            putString("restaurant_id", resId)
                        }
                    }
                )
                commit()
            }
        }
    }
}
