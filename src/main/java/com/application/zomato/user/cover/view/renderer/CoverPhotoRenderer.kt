/*
 * Renders ImageSelectionData rows in a recycler list with data binding. Each view holder it
 * creates gets its own CoverPhotoItem. That item becomes the binding's view model, and every item
 * shares this renderer's single selection listener. The holder keeps both the binding and the item
 * together.
 */
package com.application.zomato.user.cover.view.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import com.application.zomato.databinding.CoverImageBindingBase
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.CoverPhotoItem
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class CoverPhotoRenderer(val listener: CoverPhotoItem.SelectionListener)
    : DataBindingViewRenderer<ImageSelectionData, BindingViewHolder<ImageSelectionData, CoverPhotoItem>>(ImageSelectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ImageSelectionData, CoverPhotoItem> {
        // The row is inflated with attachToRoot set to false because the RecyclerView attaches it
        // itself.
        val inflatedLayout = LayoutInflater.from(parent.context).inflate(R.layout.layout_image_selection, parent, false)
        val coverPhotoItem = CoverPhotoItem(listener)
        val binding = DataBindingUtil.bind<CoverImageBindingBase>(inflatedLayout)!!
        binding.setViewModel(coverPhotoItem)
        return BindingViewHolder<ImageSelectionData, CoverPhotoItem>(binding, coverPhotoItem)
    }
}
