/*
 * Recycler item that exposes a string identifier for its data.
 */
package com.zomato.ui.android.mvvm.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

interface DataIdentifiable : RecyclerItem {
    val dataId: String
}
