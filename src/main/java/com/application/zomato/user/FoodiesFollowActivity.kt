/*
 * Hosts a UserFollowFragment for the list type passed in the intent extras. It titles a custom
 * toolbar view from that type, attaches the fragment under a fixed tag and wires it to no-op
 * callbacks. Without extras, the activity finishes at once.
 */
package com.application.zomato.user

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.ToolbarActivity

class FoodiesFollowActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foodies_follow)
        intent.extras?.also {
            // The list type in the extras decides the toolbar title
            val type = it.getInt("type", 4)
            val titleText = when (type) {
                1 -> ResourceHelper.getString(R.string.followers)
                2 -> ResourceHelper.getString(R.string.follower_reviews)
                3 -> ResourceHelper.getString(R.string.mutual_followers)
                4 -> ResourceHelper.getString(R.string.foodies_to_follow)
                5 -> ResourceHelper.getString(R.string.likes_screen_header)
                else -> ResourceHelper.getString(R.string.foodies_to_follow)
            }

            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val viewClickDispatcher = ViewClickDispatcher(this, 20)
            setSupportActionBar(toolbar)
            // The built-in title is hidden and replaced by a themed custom view that holds
            // titleText.
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                customView = createIconActionToolbar(titleText, "", null, viewClickDispatcher).apply {
                    ToolbarActivity.applyToolbarTheme(this)
                }
                setDisplayShowCustomEnabled(true)
            }

            // Reuses a fragment already registered under this tag. A new one gets the whole extras
            // bundle as its arguments; either gets the no-op callbacks.
            val fragment = (supportFragmentManager.findFragmentByTag("UserFollowFragment") as? UserFollowFragment
                    ?: UserFollowFragment().apply { setArguments(it) }).apply { actionListener = FoodiesFollowCallbacks() }
            // Skipping an already added fragment avoids adding it to the container twice, for
            // example when the manager has restored it after recreation.
            if (!fragment.isAdded) supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment, "UserFollowFragment")
            }.commit()
            // Returning here leaves finish below for the no-extras case only.
            return
        }
        finish()
    }

    companion object
}
