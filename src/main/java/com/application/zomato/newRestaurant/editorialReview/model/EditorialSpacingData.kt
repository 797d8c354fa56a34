/*
 * Recycler item of view type 1005 that carries a mutable spacing value given at construction.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.android.zcommons.recyclerview.RecyclerItem

class EditorialSpacingData : RecyclerItem {

    var spacing: Int

    constructor(spacing: Int) {
        this.spacing = spacing
    }

    override fun getType(): Int {
        return 1005
    }
}
