/*
 * Recycler item holding a list of images and an index into it that starts at 0.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.nitro.images.ImageItemData

class EditorialImagesData : RecyclerItem {

    var images: List<ImageItemData>
    var index: Int

    constructor(imagesList: List<ImageItemData>) {
        this.images = imagesList
        index = 0
    }

    /**
     * The view type is a mutable companion field, so changing it changes getType for every
     * instance at once.
     */
    companion object EditorialImagesCompanion {
        var viewType = 813
    }

    override fun getType(): Int {
        return viewType
    }
}
