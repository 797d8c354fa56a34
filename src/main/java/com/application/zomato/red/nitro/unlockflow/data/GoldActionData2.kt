/*
 * Recycler row for an action entry in the unlock list, with a fixed view type.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class GoldActionData2(var title: String, var subtitle: String, var actionText: String, var deeplink: String) : RecyclerItem {

    override fun getType() = 1011
}
