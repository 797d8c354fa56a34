/*
 * Builds the navigation screen in onComposeReady: it inflates the navigation layout, fails fast if
 * the nav host container is missing, installs the layout, then sets the profile graph with the
 * intent's extras as start arguments.
 */
package com.zomato.ui.common

import android.widget.FrameLayout

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

import com.application.zomato.R
import com.library.zomato.ordering.utils.ViewFinder

abstract class NavigationActivity : BaseComposeActivity() {

    final override fun onComposeReady() {
        val view = layoutInflater.inflate(R.layout.activity_navigation, null, false)
        // The layout must contain the nav host container
        if ((ViewFinder.findChildViewById(R.id.nav_host_fragment, view) as FragmentContainerView?) == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a FrameLayout, or this cast throws.
        setContentView(view as FrameLayout)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater

        // The subclass hook runs after the nav host is found and before the graph is set.
        configureNavigation()
        val navGraph = navInflater.inflate(R.navigation.navigation_profile)
        navHostFragment.navController.setGraph(navGraph, intent.extras)
    }

    abstract fun configureNavigation()
}
