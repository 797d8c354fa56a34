/*
 * Sets per-row insets from one spacing value, so middle rows meet with a gap of one full spacing.
 */
package com.application.zomato.gold.membership

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing  : Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

       // The first row gets no top or side inset and a full spacing below. With spacing 16, its
       // gap to the next row is 16 + 8 = 24.
       if(position == 0){
           outRect.top = 0
           outRect.bottom = spacing
       } else {

           // Last item gets full bottom spacing
           if (position == parent.adapter?.itemCount?.minus(1)) {
               outRect.top = spacing / 2
               outRect.bottom = spacing
               outRect.left = spacing
               outRect.right = spacing
           } else {
               outRect.apply {
                   bottom = spacing / 2
                   top = spacing / 2
                   left = spacing
                   right = spacing
               }
           }

       }

    }
}
