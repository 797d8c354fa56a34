/*
 * Adds per-item spacing to the address form list. It looks up each child's data item in the
 * UniversalAdapter and picks offsets from the item's class and, for LocationData, from its type
 * code. Headers get spacingPrimary above and half of spacingSecondary below; text fields get a
 * quarter of spacingSecondary above; tag fields get half above and spacingPrimary below.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class LocationSpacingDecoration(
    private val spacingPrimary: Int,
    private val spacingSecondary: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Super sets all four sides to zero, so any side not set below stays zero, as happens for
        // the two tag-item types.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // If the adapter is not a UniversalAdapter, the method returns with all offsets at zero.
        val adapter = parent.adapter as? UniversalAdapter ?: return

        val data = adapter.getItem(position)

        if (data is LocationData) {
            when (data.type) {
                LocationData.ITEM_HEADER -> {
                    outRect.top = spacingPrimary
                    // Integer division: with spacingSecondary = 10 this gives 5, and the quarter
                    // used for text fields gives 2, dropping the remainder.
                    outRect.bottom = spacingSecondary/2
                }
                LocationData.ITEM_TEXT_FIELD -> {
                    val text = (data as? AddressField)
                    if (text?.identifier == "CompleteAddress") {
                        outRect.top = spacingSecondary/4
                        outRect.bottom = 0
                    } else {
                        outRect.top = spacingSecondary/4
                        outRect.bottom = 0
                    }
                }
                LocationData.ITEM_TAG_FIELD -> {
                    outRect.top = spacingSecondary/2
                    outRect.bottom = spacingPrimary
                }
            }
        } else if(data is LocationHeaderV3Data) {
            outRect.top = spacingSecondary/2
            outRect.bottom = spacingSecondary/2
        }
        else if (data is FormFieldDataType2) {
            // Form fields get no top offset, only spacingSecondary below and page-side padding on
            // both left and right.
            outRect.bottom = spacingSecondary
            outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    }
}
