/*
 * Reports whether a view holder implements ItemMarker: true for marker holders, false for all
 * others.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker

object ItemMarkerCheck : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(vh: RecyclerView.ViewHolder): Boolean {
        return vh is ItemMarker
    }
}
