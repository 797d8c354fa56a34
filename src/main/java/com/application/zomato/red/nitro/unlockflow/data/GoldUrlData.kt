/*
 * Recycler row holding a mutable URL, with a fixed view type.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class GoldUrlData(var url: String) : RecyclerItem {

    override fun getType() = 1012
}
