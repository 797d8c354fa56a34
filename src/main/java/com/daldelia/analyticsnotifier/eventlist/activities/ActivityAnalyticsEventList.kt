/*
 * Shows a scrolling list of recorded analytics events. It applies the activity's layout, gives the
 * list a vertical linear layout, and builds an AdapterEventList over
 * NotificationHelper.eventNames. Each name is then resolved by the adapter through EventDataStore.
 */
package com.daldelia.analyticsnotifier.eventlist.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.analyticsnotifier.NotificationHelper
import com.daldelia.analyticsnotifier.eventlist.adapter.AdapterEventList

class ActivityAnalyticsEventList : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analytics_event_list)

        // The nullable lookup means that if the layout has no view with this id, the screen opens
        // with no list bound.
        val recyclerView = findViewById<RecyclerView?>(R.id.recyclerViewEvent)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
        }
        recyclerView?.let {
            it.adapter = AdapterEventList(NotificationHelper.eventNames)
        }
    }
}
