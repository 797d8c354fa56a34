/*
 * Recycler adapter for the album list that maps three view types to holders: 1 is a page header, 2
 * is a text line and 3 is an album tile backed by an AlbumItemBinder. The listener given at
 * construction is handed to every tile's binder, so tile clicks reach it; AlbumListPresenter
 * passes itself. Any other type yields no holder.
 */
package com.zomato.library.mediakit.photos.album

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.databinding.AlbumItemBaseBinding
import com.zomato.ui.android.databinding.NitroTextViewBinding
import com.zomato.ui.android.databinding.PageHeaderBaseBinding
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import unnamed.ViewBuilderUtils

class AlbumItemAdapter(listener: AlbumItemListener) : MvvmRecyclerAdapter<RecyclerItem>() {

    /**
     * Joins the album-click callback with DeprecatedInteractions so that one object can serve
     * both.
     */
    interface AlbumItemListener : AlbumItemBinder.AlbumItemClickListener,
                                  DeprecatedInteractions

    internal var listener: AlbumItemListener

    init {
        this.listener = listener
    }

    /**
     * These type numbers must match the types AlbumListPresenter sets on its items: header 1,
     * count text 2 and album tile 3.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>? {
        return when (viewType) {
            2 -> {
                val itemNitroTextViewBinding = DataBindingUtil.inflate<NitroTextViewBinding>(LayoutInflater.from(
                    parent.context), R.layout.item_nitrotextview, parent, false)
                // Clears whatever padding the layout brings, so this row relies on the list's item
                // spacing.
                itemNitroTextViewBinding.root.setPadding(0, 0, 0, 0)
                val nitroTextViewViewModel = NitroTextViewViewModel()
                itemNitroTextViewBinding.item = nitroTextViewViewModel
                BindingViewHolder<Any?, NitroTextViewViewModel>(itemNitroTextViewBinding.root, itemNitroTextViewBinding, nitroTextViewViewModel)
            }
            3 -> {
                // Each holder gets a new binder, and all of them share the adapter's listener.
                val itemViewModel = AlbumItemBinder(listener)
                val itemView = ViewBuilderUtils.inflate(parent, R.layout.layout_photo_text_view, parent, false)
                // The !! requires layout_photo_text_view to be a data-binding layout, because bind
                // returns null otherwise.
                val binding = DataBindingUtil.bind<AlbumItemBaseBinding>(itemView)!!
                binding.setAlbumViewModel(itemViewModel)
                AlbumViewHolder(binding)
            }
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.page_header_layout, parent, false)
                // A bottom padding of nitro_side_padding separates the header from the rows below
                // it.
                itemView.setPadding(
                        0,
                        0,
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
                )
                val viewModel = PageHeaderViewModel(PageHeaderItem())
                val binding = DataBindingUtil.bind<PageHeaderBaseBinding>(itemView)!!
                binding.setPageHeader(viewModel)
                PageHeaderViewHolder(binding, viewModel)
            }
            else -> null
        }
    }
}
