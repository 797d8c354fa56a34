/*
 * Recycler row carrying a visit's heading, title, id, unlock time and description as mutable
 * strings.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class UnlockVisitData(var heading: String, var title: String, var visitId:String, var unlockTime:String, var description:String) : RecyclerItem {

    override fun getType() = 1008
}
