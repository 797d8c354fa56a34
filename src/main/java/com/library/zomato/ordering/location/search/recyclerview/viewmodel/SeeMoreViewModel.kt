/*
 * Styles a see-more button row by writing straight to its view, rather than relying on
 * notifyChange. setItem casts the data and, when it is non-null, paints a rounded, bordered
 * background and binds the title text. A null item leaves the previous styling on the view
 * untouched.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel

import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.location.search.recyclerview.data.SeeMoreButtonData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class SeeMoreViewModel(val itemView: View) : RecyclerItemViewModel<Any?>() {

    var item: SeeMoreButtonData? = null

    override fun setItem(data: Any?) {
        // A non-null value of another type throws ClassCastException here.
        item = data as SeeMoreButtonData?
        item?.let { safeData ->
            itemView.apply {
                // Colours that do not resolve fall back to the white and grey 200 resources. The
                // corner radius and stroke width come from spacing dimensions read through
                // LocationHelpers.
                setRectBackgroundWithDefaults(
                    bgColor = context.resolveColorData(safeData.bgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_white),
                    cornerRadius = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_macro),
                    strokeColor = context.resolveColorData(safeData.borderColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200),
                    strokeWidth = LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_pico)
                )
                // The title is rebound with text style type 22 on every non-null setItem call.
                findViewById<ZTextView>(R.id.collapsibleButton)
                    .bindTextDataWithDefaults(
                        ZTextData.create(
                            type = 22,
                            textData = safeData.title
                        )
                    )
            }
        }
    }
}
