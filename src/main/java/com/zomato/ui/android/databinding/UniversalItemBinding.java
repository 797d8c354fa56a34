/*
 * Declares the abstract binding that holds five view references and an ActionButtonViewModel.
 * Applying the model to those views is left to the concrete subclass through setViewModel.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class UniversalItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public ActionButtonViewModel viewModel;
    public final ZIconFontTextView iconView;

    public final RelativeLayout containerLayout;
    public final ImageView imageView;
    public final ZTextView titleView;
    public final ZTextView subtitleView;

    /**
     * Left abstract, so storing viewModel and refreshing the views happen in the concrete binding.
     */
    public abstract void setViewModel(ActionButtonViewModel actionButtonViewModel);

    public UniversalItemBinding(Object obj, View view, ZIconFontTextView iconView, RelativeLayout containerLayout, ImageView imageView, ZTextView titleView, ZTextView subtitleView) {
        // The 1 reserves one observable local-field slot in ViewDataBinding, and each view
        // reference is fixed once here.
        super(obj, view, 1);

        this.iconView = iconView;

        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }

}
