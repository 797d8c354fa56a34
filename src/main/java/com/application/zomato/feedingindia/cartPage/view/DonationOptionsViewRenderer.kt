/*
 * Builds row views for ZDonationOptionsData entries in a universal adapter. Each holder wraps one
 * new DonationOptionsView, made with the parent's context and the optional checkbox listener. That
 * same view is passed as both arguments of the holder.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class DonationOptionsViewRenderer(
    val listener: CheckBoxChangeListener<in ZDonationOptionsData>? = null
) : ViewWidthRenderer< ZDonationOptionsData >(ZDonationOptionsData::class.java){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDonationOptionsData> {
        val context = parent.context
        val view = DonationOptionsView(context, null, 0, listener)
        return BaseDataViewHolder(view, view)
    }
}
