/*
 * Gives address-form rows their spacing by item type. The decoration looks up the row's data in a
 * UniversalAdapter and sets top, side or bottom offsets from spacing and verticalSpacing. When the
 * adapter returns no item, the view holder itself is matched instead, and the second chain of
 * checks handles that case. Rows of other adapters, and types that match nothing, keep the offsets
 * from super.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.LocationRadioGroupSnippetData
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

class AddressItemDecoration(val spacing: Int, val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val itemData = adapter.getItem(position) ?: parent.getChildViewHolder(view)
        when (itemData) {
            is LocationData -> {
                // Type 1 rows sit flush with no top or bottom gap. Types 2 and 3 get half the
                // spacing on top, for example 8 when spacing is 16, and 7 for 15 because of
                // integer division.
                when (itemData.type) {
                    1 -> {
                        outRect.top = 0
                        outRect.bottom = 0
                    }

                    2 -> {
                        val addressField = itemData as? AddressField
                        if (addressField?.identifier == "CompleteAddress") {
                            outRect.top = spacing/2
                        } else {
                            outRect.top = spacing/2
                        }
                    }

                    3 -> {
                        outRect.top = spacing/2
                    }
                }
            }

            is LocationRadioGroupSnippetData -> {
                outRect.left = spacing/2
                outRect.right = spacing/2
                outRect.top = spacing/2
            }

            is LocationSearchViewData -> {
                outRect.left = spacing/2
                outRect.right = spacing/2
                outRect.top = spacing/2
            }

            is LocationAudioData -> {
                outRect.right = spacing/2
                outRect.left = spacing/2
                // Unlike the other data branches, the top here is the full verticalSpacing rather
                // than half of spacing.
                outRect.top = verticalSpacing
            }
        }

        // These checks run after the when, so where both match, these values replace any top set
        // above. FormFieldDataType2 rows get half the spacing below and verticalSpacing above.
        if (itemData is AddressFieldViewHolder) {
            outRect.top = spacing/2
        } else if (itemData is LocationTagViewRenderer) {
            outRect.top = spacing/2
        } else if (itemData is FormFieldDataType2) {
            outRect.bottom = spacing/2
            outRect.top = verticalSpacing
        }
    }
}
