/*
 * Holds the two text views of a key-value row, taken from its view binding, which onBindViewHolder
 * fills with a property's name and value.
 */
package com.daldelia.analyticsnotifier.eventdetail.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.analyticsnotifier.databinding.RowEventDetailKeyValueBinding

class KeyValueViewHolder(view: RowEventDetailKeyValueBinding) : RecyclerView.ViewHolder(view.root) {
    val eventKey: TextView = view.txtHeaderName
    val eventValue: TextView = view.txtHeaderValue
}
