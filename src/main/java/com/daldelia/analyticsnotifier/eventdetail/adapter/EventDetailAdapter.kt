/*
 * Turns one event into a flat list of rows for the detail RecyclerView. The constructor looks the
 * event up by key. In init, it adds a header followed by key-value rows for the event's own
 * properties, minus its important keys, sorted by the string form of each key. It then adds one
 * header per non-null global-property section, followed by that section's sorted pairs.
 * getItemViewType returns each wrapper's type code, which onCreateViewHolder and onBindViewHolder
 * switch on to pick a holder and cast the payload.
 */
package com.daldelia.analyticsnotifier.eventdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.databinding.RowEventDetailKeyValueBinding
import com.daldelia.analyticsnotifier.databinding.RowSectionHeaderBinding
import com.daldelia.analyticsnotifier.model.EventAttributeWrapper
import com.daldelia.analyticsnotifier.model.EventAttributesType
import com.daldelia.analyticsnotifier.model.EventData
import com.daldelia.analyticsnotifier.model.KeyValueAttribute
import com.daldelia.analyticsnotifier.model.NamedAttribute
import com.daldelia.analyticsnotifier.singletons.EventDataStore
import java.util.TreeMap

class EventDetailAdapter(eventKey: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Resolved once at construction, and a null result leaves items empty.
     */
    var event: EventData<Any?, Any?>? = EventDataStore.getEventData(eventKey)
    /**
     * Rows are kept in display order. Each row's type must match the payload class cast for it in
     * onBindViewHolder: KeyValueAttribute for key-value rows and NamedAttribute for headers.
     */
    var items = ArrayList<EventAttributeWrapper<*>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventAttributesType.TYPE_KEY_VALUE_VIEW.type -> KeyValueViewHolder(
                RowEventDetailKeyValueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            EventAttributesType.TYPE_SECTION_HEADER.type -> SectionHeaderViewHolder(
                RowSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> createViewHolder(parent, viewType)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any type other than these two binds nothing.
        when (getItemViewType(position)) {
            EventAttributesType.TYPE_KEY_VALUE_VIEW.type -> {
                with(holder as KeyValueViewHolder) {
                    with(items[position].data as KeyValueAttribute) {
                        eventKey.text = this.key
                        eventValue.text = this.value.toString()
                    }
                }
            }

            EventAttributesType.TYPE_SECTION_HEADER.type -> {
                with(holder as SectionHeaderViewHolder) {
                    with(items[position].data as NamedAttribute) {
                        title.text = this.name
                    }
                }
            }

        }
    }

    init {
        // The copy lets important keys be dropped, since the activity shows them in its header,
        // without altering the stored event's map.
        val allAnalyticsMap = event?.analyticMap?.toMutableMap()

        event?.importantKeys?.let { importantKeys ->
            for (key in importantKeys) {
                allAnalyticsMap?.remove(key)
            }
        }

        // The header is added whenever the event has an analytic map, even if every key was
        // removed as important, so it can appear with no rows beneath it.
        allAnalyticsMap?.run {
            items.add(
                EventAttributeWrapper(
                    EventAttributesType.TYPE_SECTION_HEADER,
                    NamedAttribute("Event Properties")
                )
            )
        }
        allAnalyticsMap?.run {
            // Keys may be of any type, so they are ordered by their string form
            val sortedEvents = TreeMap<Any?, Any?>(Comparator { first, second ->
                first.toString().compareTo(second.toString())
            })
            // Ordering by string form puts key 10 before key 9 ("10" < "9"), and two distinct keys
            // with the same string form collapse into a single row.
            sortedEvents.putAll(this)
            for (entry in sortedEvents) {
                items.add(
                    EventAttributeWrapper(
                        EventAttributesType.TYPE_KEY_VALUE_VIEW,
                        KeyValueAttribute(entry.key.toString(), entry.value)
                    )
                )
            }
        }

        // Section Global Properties
        event?.run {
            // Sections follow the globalProperties map's own iteration order; only the pairs
            // inside each section are sorted.
            for (sectionWiseGlobalProperties in this.globalProperties.orEmpty()) {

                // A section whose value is null gets neither a header nor rows.
                sectionWiseGlobalProperties.value?.run {
                    items.add(
                        EventAttributeWrapper(
                            EventAttributesType.TYPE_SECTION_HEADER,
                            NamedAttribute(sectionWiseGlobalProperties.key)
                        )
                    )
                }
                sectionWiseGlobalProperties.value?.run {
                    // Unlike the comparator above, this TreeMap sorts by the keys' own natural
                    // order, so the keys must be mutually comparable.
                    val sortedProperties = TreeMap(this)
                    for (sectionKeyValues in sortedProperties) {
                        items.add(
                            EventAttributeWrapper(
                                EventAttributesType.TYPE_KEY_VALUE_VIEW,
                                KeyValueAttribute(sectionKeyValues.key, sectionKeyValues.value)
                            )
                        )
                    }
                }
            }
        }
    }

}
