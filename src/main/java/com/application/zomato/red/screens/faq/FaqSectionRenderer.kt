/*
 * Builds the view holder for FAQ section rows in a recycler list, where each row gets its own view
 * model that passes interactions on to the listener given to the renderer. createViewHolder
 * inflates and binds the row, links the view model to both the binding and the holder, then sets
 * the container's bottom margin and shows the separator before returning it.
 */
package com.application.zomato.red.screens.faq

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.RedSearchItemBinding3
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.application.zomato.red.screens.search.recyclerview.viewholder.FaqSectionViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewmodel.FaqSectionViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class FaqSectionRenderer(private val sectionListener:FaqSectionViewModel.FaqSectionInteraction) : DataBindingViewRenderer<ItemFaqSectionData, FaqSectionViewHolder>(ItemFaqSectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): FaqSectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.faq_section_item, parent, false)
        // The non-null assertion throws if the inflated layout has no data binding.
        var binding: RedSearchItemBinding3 = DataBindingUtil.bind<RedSearchItemBinding3>(view)!!
        // A new view model is made for each holder, but all of them share the one listener, so
        // every row reports to the same place.
        val viewModel = FaqSectionViewModel(sectionListener)
        binding.viewModel = viewModel
        val vh = FaqSectionViewHolder(binding, viewModel)
        vh.itemView.findViewById<View>(R.id.faq_item_container)?.apply {
            // The same params object is changed and then assigned back, so the view picks up the
            // new bottom margin.
            this.layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        }
        // The separator is made visible on every row this renderer creates, whatever its position.
        vh.itemView.findViewById<View>(R.id.separator)?.apply {
            visibility = View.VISIBLE
        }
        return vh
    }

}
