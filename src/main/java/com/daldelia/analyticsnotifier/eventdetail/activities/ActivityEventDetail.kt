/*
 * Shows one captured analytics event. The "event_key" extra looks up EventData in EventDataStore.
 * The header views then get the event name, its important keys with their values, and its
 * destinations. The RecyclerView gets an EventDetailAdapter built from the same key. Without the
 * extra, the inflated layout stays unfilled.
 */
package com.daldelia.analyticsnotifier.eventdetail.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.analyticsnotifier.eventdetail.adapter.EventDetailAdapter
import com.daldelia.analyticsnotifier.model.EventData
import com.daldelia.analyticsnotifier.singletons.EventDataStore

class ActivityEventDetail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)

        val eventKey = intent.getStringExtra("event_key")
        eventKey?.let { nonNullEventKey ->
            val eventData: EventData<Any?, Any?>? = EventDataStore.getEventData(nonNullEventKey)


            val eventDetailRecyclerView: RecyclerView = findViewById(R.id.recyclerViewEventDetail)
            val tvEventName: TextView = findViewById(R.id.tv_event_name)
            val tvImpAttributes: TextView = findViewById(R.id.tv_imp_attributes)
            val tvEventDestinations: TextView = findViewById(R.id.tv_event_destinations)

            val layoutManager = LinearLayoutManager(this)
            eventDetailRecyclerView.layoutManager = layoutManager
            // The adapter does its own lookup by key, so it is attached even when eventData is
            // null, and then shows no rows.
            eventDetailRecyclerView.adapter = EventDetailAdapter(nonNullEventKey)

            eventData?.let {

                tvEventName.text = it.eventName

                // Display important keys
                it.importantKeys?.let { keys ->
                    val importantKeysString = keys.joinToString("\n") { key ->
                        "$key: ${it.analyticMap[key]}"
                    }
                    tvImpAttributes.text = importantKeysString
                }

                // Display destinations
                val destinationsString = if (!it.destinationList.isNullOrEmpty()) {
                    it.destinationList.toString()
                } else {
                    ""
                }
                tvEventDestinations.text = destinationsString
            }
        }
    }
}
