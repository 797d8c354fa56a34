package com.library.zomato.ordering.deprecated.pageHeader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zomato.ui.android.databinding.PageHeaderBaseBinding;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;

/**
 * Header holder that shows only text; the image is always hidden.
 */
public final class PageHeaderItemViewHolder extends PageHeaderViewHolder2 {
    public PageHeaderItemViewHolder(View view) {
        super(view);
    }

    public PageHeaderItemViewHolder(PageHeaderBaseBinding pageHeaderBaseBinding) {
        super(pageHeaderBaseBinding);
    }

    @Override // com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2
    public final void bind(PageHeaderItem pageHeaderItem) {
        if (TextUtils.isEmpty(pageHeaderItem.getPageTitle())) {
            this.titleView.setVisibility(8);
        } else {
            this.titleView.setText(pageHeaderItem.getPageTitle());
            this.titleView.setVisibility(0);
        }
        if (TextUtils.isEmpty(pageHeaderItem.getPageSubtitle())) {
            this.subtitleView.setVisibility(8);
        } else {
            this.subtitleView.setText(pageHeaderItem.getPageSubtitle());
            this.subtitleView.setVisibility(0);
        }
        // Only the image view is null-checked, so layouts without it still bind.
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
    }

    /**
     * Same rules as bind, but applied to PageHeaderData.
     */
    public final void bindPageHeaderData(PageHeaderData pageHeaderData) {
        if (TextUtils.isEmpty(pageHeaderData.getTitle())) {
            this.titleView.setVisibility(8);
        } else {
            this.titleView.setText(pageHeaderData.getTitle());
            this.titleView.setVisibility(0);
        }
        if (TextUtils.isEmpty(pageHeaderData.getSubtitle())) {
            this.subtitleView.setVisibility(8);
        } else {
            this.subtitleView.setText(pageHeaderData.getSubtitle());
            this.subtitleView.setVisibility(0);
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
    }
}
