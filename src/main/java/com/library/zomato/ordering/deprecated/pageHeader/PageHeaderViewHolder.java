/*
 * Ties a page header binding and its PageHeaderViewModel together through BindingViewHolder,
 * adding only the row type constant.
 */
package com.library.zomato.ordering.deprecated.pageHeader;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class PageHeaderViewHolder extends BindingViewHolder<PageHeaderItem, PageHeaderViewModel> {
    /**
     * Same value that PageHeaderData assigns to its type.
     */
    public static final int TYPE_PAGE_HEADER = 0;

    public PageHeaderViewHolder(ViewDataBinding viewDataBinding, PageHeaderViewModel pageHeaderViewModel) {
        super(viewDataBinding, pageHeaderViewModel);
    }
}
