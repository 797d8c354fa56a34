/*
 * Binds a header image URL and text from HeaderData, with the image size fixed from the screen
 * width.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import com.application.zomato.newRestaurant.editorialReview.model.data.HeaderData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class HeaderViewModel : RecyclerItemViewModel<Any?>() {

    val imageWidth = (ViewUtils.getScreenWidth() * 0.4f).toInt()
    /**
     * Keeps a 4.32:1 ratio, so a 1080 px screen gives 432 by 100.
     */
    val imageHeight = (imageWidth / 4.32f).toInt()


    var imageUrl: String? = null
    var text: String? = null

    override fun setItem(item: Any?) {
        (item as HeaderData?)?.let {
            imageUrl = it.imageUrl
            text = it.text
            notifyChange()
        }
    }
}
