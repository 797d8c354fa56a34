/*
 * One tag row with an optional title, badge, subtitle and icon plus its position; getType always
 * returns 531.
 */
package com.application.zomato.newRestaurant.models

import android.graphics.drawable.Drawable
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class TagItemData(val title: String?, val badge: Int?, val subtitle: String?, val icon: Drawable?, val position: Int) :
    RecyclerItem {

    companion object {
        const val TYPE = 531
    }

    override fun getType() = TYPE
}
