/*
 * Holds one restaurant row keyed by its id, with a content string built from the id, name and
 * location, and reports view type 1021.
 */
package com.application.zomato.user.profile.beenhere.rv

import com.zomato.android.zcommons.recyclerview.DiffableItem

class BeenHereItem(val resId: Int, val resName: String?, val resLocation: String?, val logoUrl: String?) : DiffableItem {

    override val id: String
        get() = resId.toString()

    override val content: String
        get() = "Id: $resId ResName: $resName ResLocation: $resLocation"

    override fun getType(): Int {
        return 1021
    }
}
