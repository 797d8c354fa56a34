/*
 * Bundles recycler rows with a flag asking the list to scroll to its top.
 */
package com.library.zomato.ordering.location.search.ui

import com.zomato.android.zcommons.recyclerview.RecyclerItem

data class CuratedData(val list: List<RecyclerItem>, val scrollToTop: Boolean)
