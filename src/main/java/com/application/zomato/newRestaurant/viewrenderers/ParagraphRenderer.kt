/*
 * Creates holders for ParagraphVRData rows by inflating the paragraph layout, binding it, giving
 * it a fresh ParagraphViewModel and handing the optional action listener to ParagraphViewHolder.
 * The renderer itself keeps no state besides the listener.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.databinding.ImageTextBindingBase
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.application.zomato.newRestaurant.viewholders.ParagraphViewHolder
import com.application.zomato.newRestaurant.viewmodel.ParagraphViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class ParagraphRenderer(val actionListener: ActionItemListener? = null) : DataBindingViewRenderer<ParagraphVRData, ParagraphViewHolder>(ParagraphVRData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ParagraphViewHolder {
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.paragraph_item_layout, parent, false)
        // The !! throws if the inflated view carries no data binding, so the layout must be a
        // data-binding layout of this type.
        val binding: ImageTextBindingBase = DataBindingUtil.bind<ImageTextBindingBase>(view)!!

        // Each created holder gets its own view model, so rows never share one model instance.
        val viewModel = ParagraphViewModel()
        binding.viewModel = viewModel

        return ParagraphViewHolder(
            view, binding, viewModel, actionListener
        )
    }
}
