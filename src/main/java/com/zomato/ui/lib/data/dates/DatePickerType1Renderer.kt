/*
 * Creates the date picker row views for a list and hands each view the renderer's listener, so
 * button taps reach whoever built the renderer.
 */
package com.zomato.ui.lib.data.dates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class DatePickerType1Renderer(
    val interactionListener: DatePickerInteraction? = null,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<DatePickerType1Data>(
    DatePickerType1Data::class.java,
    itemsPerScreen
) {
    /**
     * Each view gets interactionListener and is sized from items_per_screen_image_text_type_35
     * together with viewWidth, which comes from ViewWidthRenderer (that class is given
     * itemsPerScreen). The same view is passed as both holder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<DatePickerType1Data> {
        return DatePickerType1View(parent.context, null, 0, 0, interactionListener).apply {
            setSizeAndMarginsFromResource(
                R.dimen.items_per_screen_image_text_type_35,
                viewWidth
            )
        }.let {
            BaseDataViewHolder<DatePickerType1Data>(
                it,
                it
            )
        }
    }
}
