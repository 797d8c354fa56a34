/*
 * Abstract binding for a page header layout with an image and two text views; it holds the
 * PageHeaderViewModel that a subclass applies in setPageHeader.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class PageHeaderBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;
    public PageHeaderViewModel viewModel;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public abstract void setPageHeader(PageHeaderViewModel pageHeaderViewModel);

    public PageHeaderBaseBinding(Object bindingComponent, View root, ImageView imageView, ZTextView primaryText, ZTextView secondaryText) {
        // 1 is the count of observable local fields, matching the single registered view model.
        super(bindingComponent, root, 1);
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
