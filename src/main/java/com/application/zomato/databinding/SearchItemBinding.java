/*
 * Abstract binding holding a search item's views (wrapper, container, image, title, subtitle and
 * footer text, and a type-15 image-text snippet) plus an ImageTextViewModel that subclasses set
 * through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.ImageTextViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15;

public abstract class SearchItemBinding extends ViewDataBinding {
    public static final int layoutId;
    public final LinearLayout container;
    public final ImageView imageView;
    public final ZTextView footerText;
    public ImageTextViewModel mViewModel;
    public final ZImageTextSnippetType15 snippetView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public final RelativeLayout wrapper;

    static {
        layoutId = 0;
    }

    public abstract void setViewModel(ImageTextViewModel imageTextViewModel);

    /**
     * Stores each view the subclass passes in. The 1 given to the superclass reserves one
     * observable local field, and layoutId stays 0 from the static initializer.
     */
    public SearchItemBinding(Object obj, View view, ZImageTextSnippetType15 snippetView, ZTextView titleText, ImageView imageView, LinearLayout container, RelativeLayout wrapper, ZTextView subtitleText, ZTextView footerText) {
        super(obj, view, 1);
        this.snippetView = snippetView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.container = container;
        this.wrapper = wrapper;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
