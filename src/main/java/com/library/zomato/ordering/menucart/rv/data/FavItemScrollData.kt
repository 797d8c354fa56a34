/*
 * Bundles one favourite change for a list: added or removed, position, optional items, scroll flag
 * and category id.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * removeCount defaults to 1 and items to null.
 */
data class FavItemScrollData(
    val isAdded: Boolean,
    val position: Int,
    val items: List<UniversalRvData>? = null,
    val shouldScroll : Boolean,
    val removeCount : Int = 1,
    val catId : String?,
    val shouldUpdateImageStatusAfterUpdate : Boolean = false): Serializable
