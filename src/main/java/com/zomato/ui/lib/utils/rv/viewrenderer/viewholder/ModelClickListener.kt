/*
 * Click listener that passes the model's bottom button to the holder's handleButtonClick. Both
 * branches do the same thing, so every kind gives the same result.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

class ModelClickListener(val holder: HorizontalListOverlayViewHolder,val model: BGLayoutType4Data, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                holder.handleButtonClick(model.bottomButton)
            }
            else -> {
                holder.handleButtonClick(model.bottomButton)
            }
        }
    }
}
