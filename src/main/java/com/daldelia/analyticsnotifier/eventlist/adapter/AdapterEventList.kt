/*
 * Binds each event key in the list to a row. For each row it fetches the EventData for that key
 * from EventDataStore and writes four things: the event name, a text of destinations and important
 * key values, a colour indicator and the timestamp. The adapter does not copy the key list, so
 * changes to the caller's list appear after the next notify or rebind.
 */
package com.daldelia.analyticsnotifier.eventlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.AddClickListener
import com.daldelia.analyticsnotifier.databinding.RowEventBinding
import com.daldelia.analyticsnotifier.singletons.EventDataStore

class AdapterEventList(
    private val itemKeys: ArrayList<String>
) : RecyclerView.Adapter<AdapterEventList.EventViewHolder>() {
    /**
     * Exposes the same list instance that was passed in, not a copy.
     */
    val items get() = itemKeys

    override fun getItemCount(): Int {
        return itemKeys.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // A key with no stored event binds nothing, so the row's views keep whatever they showed
        // before.
        val eventData = EventDataStore.getEventData(itemKeys[position])
        eventData?.also {
            holder.txtEventName.text = it.eventName

            // A null or empty destination collection gives an empty string. Otherwise the text is
            // the collection's toString form, such as "[a, b]" for a list.
            var keys = if (it.destinationList.isNullOrEmpty()) "" else it.destinationList.toString()

            it.importantKeys?.also {set ->
                val importantKeysString = set.joinToString(separator = "\n") { key ->
                    "${key}: ${it.analyticMap[key]}"
                }

                // With no destinations, keys is empty, so the text starts with a line break before
                // the first key line.
                keys = "${keys}\n${importantKeysString}"
            }

            holder.txtEventImportantKeys.text = keys

            // The same null-or-empty test as above picks the colour, so red always goes with a row
            // that shows no destinations.
            if (it.destinationList.isNullOrEmpty()) {
                holder.viewEventStatusIndicator.setBackgroundResource(R.color.red)
            } else {
                holder.viewEventStatusIndicator.setBackgroundResource(R.color.green_73c04d)
            }

            holder.txtTimestamp.text = it.timeStamp
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = RowEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding, this)
    }

    class EventViewHolder(view: RowEventBinding, val adapter: AdapterEventList) :
        RecyclerView.ViewHolder(view.root) {
        val txtEventName = view.txtEventName
        val txtEventImportantKeys = view.txtEventImportantKeys
        val txtTimestamp = view.txtTimestamp
        val viewEventStatusIndicator = view.viewEventStatusIndicator

        init {
            itemView.setOnClickListener(AddClickListener(this, 7))
        }
    }
}
