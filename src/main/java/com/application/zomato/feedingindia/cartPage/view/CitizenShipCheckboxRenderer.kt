/*
 * Supplies recycler view holders for CitizenShipCheckbox items, where each holder wraps a new
 * CitizenShipCheckboxView that serves as both the item view and its data setter, with the
 * renderer's listener passed through.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CitizenShipCheckboxRenderer(private val callback: CheckBoxChangeListener<Any>?): ViewWidthRenderer<CitizenShipCheckbox>(
    CitizenShipCheckbox::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CitizenShipCheckbox> {
        // A listener typed for Any fits the view's in-projected CitizenShipCheckbox callback
        // parameter.
        val view = CitizenShipCheckboxView(parent.context, callback = callback)
        return BaseDataViewHolder(view, view)
    }
}
