/*
 * List item pairing an image URL with text, under type code 1020.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class HeaderData(val imageUrl: String, val text: String) : RecyclerItem {
    override fun getType() = 1020
}
