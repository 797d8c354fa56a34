/*
 * Recycler item for an editorial button that pairs an accept or reject kind with optional label
 * text; it always reports view type 1003 and span size 1.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.interfaces.SpanSizeProvider

class EditorialButtonData(var buttonType: EditorialButtonType, var text: String?) : RecyclerItem, SpanSizeProvider {

    override fun getType(): Int {
        return 1003
    }

    override fun getSpanSize(): Int {
        return 1
    }

    /**
     * Each constant carries a fixed integer: REJECT is 0 and ACCEPT is 1.
     */
    enum class EditorialButtonType private constructor(var value: Int){
        REJECT(0),
        ACCEPT(1);

        companion object {

        }
    }

}
