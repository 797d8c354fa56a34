/*
 * Declares the abstract binding base for the page header layout. It stores the icon view, the
 * title and subtitle text views, and the PageHeaderViewModel they show, and tells ViewDataBinding
 * to observe one field. Concrete subclasses implement setPageHeaderData.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class PageHeaderBinding2 extends ViewDataBinding {

    public final ImageView iconView;

    public final ZTextView titleView;

    public final ZTextView subtitleView;

    public PageHeaderViewModel pageHeaderData;

    public PageHeaderBinding2(Object obj, View view, ImageView imageView, ZTextView titleView, ZTextView subtitleView) {
        super(obj, view, 1);
        this.iconView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Binds an already inflated view against R.layout.page_header_layout with no
     * DataBindingComponent and casts the result to this type.
     */
    public static PageHeaderBinding2 bindPageHeaderLayout(View view) {
        return (PageHeaderBinding2) ViewDataBinding.bind(null, view, R.layout.page_header_layout);
    }

    public abstract void setPageHeaderData(PageHeaderViewModel pageHeaderViewModel);

}
