/*
 * Abstract binding for item_header_layout that exposes its six views (action button, image, root
 * layout, subtitle, separator and title) together with the HeaderViewModel that drives them.
 * NitroHeaderBindingImpl implements setViewModel, which stores the model and schedules a rebind.
 * The static bind method attaches a binding to a view that has already been inflated.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public abstract class NitroHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ZButton actionButton;

    public final ZImageView imageView;

    public final LinearLayout rootLayout;

    public final ZTextView subtitleView;

    public final NitroZSeparator separator;

    public final ZTextView titleView;

    public HeaderViewModel viewModel;

    public NitroHeaderBinding(Object obj, View view, ZButton zButton, ZImageView zImageView, LinearLayout linearLayout, ZTextView zTextView, NitroZSeparator nitroZSeparator, ZTextView zTextView2) {
        // Passing 1 makes ViewDataBinding keep one observed field, slot 0, which
        // NitroHeaderBindingImpl fills with the view model.
        super(obj, view, 1);
        this.actionButton = zButton;
        this.imageView = zImageView;
        this.rootLayout = linearLayout;
        this.subtitleView = zTextView;
        this.separator = nitroZSeparator;
        this.titleView = zTextView2;
    }

    public abstract void setViewModel(HeaderViewModel headerViewModel);

    /**
     * Resolves the binding through the default DataBindingComponent; the cast assumes the view was
     * inflated from item_header_layout.
     */
    public static NitroHeaderBinding bind(View view) {
        return (NitroHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header_layout);
    }
}
