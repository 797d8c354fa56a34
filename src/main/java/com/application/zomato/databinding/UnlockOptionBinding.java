/*
 * Abstract binding for an option card with an image, title and subtitle that carries a
 * GoldCardViewModel and one observable slot; subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.GoldCardViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class UnlockOptionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public GoldCardViewModel viewModel;
    public final ImageView imageView;
    public final ZTextView titleView;
    public final ZTextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public UnlockOptionBinding(Object _bindingComponent, View _root, ImageView imageView2, ZTextView titleView2, ZTextView subtitleView2) {
        // One observable slot, enough for subclasses to register the single view model.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
    }

    public abstract void setViewModel(GoldCardViewModel goldCardViewModel);
}
