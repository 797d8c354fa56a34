/*
 * Abstract base for a layout binding that holds a title, a rounded image and two subtitle text
 * views, driven by a ParagraphViewModel that subclasses apply in setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ParagraphViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ZRoundedImageView imageView;
    public final ZTextView subtitleView;
    public final ZTextView subtitle2View;
    public final ZTextView titleView;
    public ParagraphViewModel viewModel;

    public ImageTextBindingBase(Object bindingComponent, View root, ZTextView titleView, ZRoundedImageView imageView, ZTextView subTitleView, ZTextView subtitle2) {
        // The 1 tells ViewDataBinding to reserve one observable local field for change tracking.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subTitleView;
        this.subtitle2View = subtitle2;
    }

    public abstract void setViewModel(ParagraphViewModel viewModel);
}
