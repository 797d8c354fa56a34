/*
 * Binds a page-header item to PageHeaderViewModel through BindingViewHolder, passing the binding
 * and view model straight to it. It adds no behaviour of its own and declares an empty companion
 * object.
 */
package com.zomato.ui.android.nitro.pageheader.viewholder

import com.zomato.ui.android.databinding.PageHeaderBaseBinding
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class PageHeaderViewHolder(binding: PageHeaderBaseBinding, viewModel: PageHeaderViewModel) :
    BindingViewHolder<PageHeaderItem, PageHeaderViewModel>(binding, viewModel) {
    companion object
}
