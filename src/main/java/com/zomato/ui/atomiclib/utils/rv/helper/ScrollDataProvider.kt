/*
 * Exposes a RecyclerViewScrollData value that implementers supply.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData

interface ScrollDataProvider {
    val scrollData: RecyclerViewScrollData
}
