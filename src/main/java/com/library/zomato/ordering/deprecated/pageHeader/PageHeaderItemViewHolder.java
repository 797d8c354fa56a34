/*
 * Binds a page header's title and subtitle to the inherited views, from either a PageHeaderItem or
 * a PageHeaderData; both paths run the same steps. Each text view is hidden when its text is null
 * or empty and shown otherwise, and the image view is always hidden when present.
 */
package com.library.zomato.ordering.deprecated.pageHeader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zomato.ui.android.databinding.PageHeaderBaseBinding;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;

public final class PageHeaderItemViewHolder extends PageHeaderViewHolder2 {
    public PageHeaderItemViewHolder(View view) {
        super(view);
    }

    public PageHeaderItemViewHolder(PageHeaderBaseBinding pageHeaderBaseBinding) {
        super(pageHeaderBaseBinding);
    }

    /**
     * VISIBLE is set again on the non-empty branch because a recycled holder may still have the
     * view GONE from an earlier empty bind.
     */
    @Override // com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2
    public final void bind(PageHeaderItem pageHeaderItem) {
        if (TextUtils.isEmpty(pageHeaderItem.getPageTitle())) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(pageHeaderItem.getPageTitle());
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pageHeaderItem.getPageSubtitle())) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setText(pageHeaderItem.getPageSubtitle());
            this.subtitleView.setVisibility(View.VISIBLE);
        }
        // The image view may be null, so it is checked before being hidden.
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * pageHeaderData is dereferenced at once and must not be null. For example, a title "Payment"
     * with an empty subtitle shows only the title view.
     */
    public final void bindPageHeaderData(PageHeaderData pageHeaderData) {
        if (TextUtils.isEmpty(pageHeaderData.getTitle())) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(pageHeaderData.getTitle());
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pageHeaderData.getSubtitle())) {
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setText(pageHeaderData.getSubtitle());
            this.subtitleView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
