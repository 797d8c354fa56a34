/*
 * Keeps the GoldTextRVData bound to a text row so the layout can read it.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable

class GoldTextItemHolder : ItemBindable<Any?> {

    var item: GoldTextRVData? = null
    override fun setItem(item: Any?) {
        // A null argument, or one of any other type, makes this cast throw.
        this.item = item as GoldTextRVData
    }
}
