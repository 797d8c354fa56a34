/*
 * Hosts the event list and answers component lookups for it. On creation it places an
 * EventListFragment in the container and passes it the launch extras with show_location forced to
 * true.
 */
package com.application.zomato.search.events

import android.os.Bundle
import androidx.fragment.app.commit
import com.application.zomato.R
import com.application.zomato.search.SearchListener
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.ObserverRegistry
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.android.baseClasses.ToolbarActivity

class EventListActivity : ToolbarActivity(), ComponentProvider {

    /**
     * Types are checked in order: a type SearchListener can be assigned to yields this activity
     * only if the activity is an instance of it. A type ObserverRegistry can be assigned to yields
     * the LocationController singleton. Any other type yields null.
     */
    override fun <T: Any?> get(clazz: Class<T>): T? {
        if(clazz.isAssignableFrom(SearchListener::class.java)) {
            return if (clazz.isInstance(this)) this as T else null
        } else if(clazz.isAssignableFrom(ObserverRegistry::class.java)) {
            return LocationController.getInstance() as T?
        }
        return null;
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_list)
        supportFragmentManager.commit {
            // Without extras a fresh Bundle is used, so the flag is set in every case.
            val params = intent?.extras
            replace(R.id.container, EventListFragment.newInstance(
                (params ?: Bundle()).apply { putBoolean("show_location", true) }
            ), "EventListFragment")
        }
    }
}
