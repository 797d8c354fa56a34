/*
 * A bare ViewHolder that holds the separator view and adds no fields.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
