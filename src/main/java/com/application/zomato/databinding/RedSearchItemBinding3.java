/*
 * Holds the views of a search list item (an icon, a title, a subtitle, and image, badge and action
 * images inside a container) together with the nullable view model bound to them. The constructor
 * only stores the view references, and subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.FaqSectionViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class RedSearchItemBinding3 extends ViewDataBinding {

    /**
     * Assigned 0 in the static initializer and, being final, never changed afterward.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ZIconFontTextView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final ZTextView titleView;
    @Nullable
    public FaqSectionViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public RedSearchItemBinding3(Object _bindingComponent, View _root
        , ZIconFontTextView iconView
        , ZTextView titleView
        , RelativeLayout container
        , ZTextView subtitleView
        , ImageView imageView
        , ImageView badgeImage
        , ImageView actionImage) {
            // The 1 gives the binding a single observable slot for listener registration. The
            // constructor takes its views in a different order from the field declarations, so
            // callers must pass them by parameter position.
            super(_bindingComponent, _root, 1);
        this.actionImage = actionImage;
        this.badgeImage = badgeImage;
        this.container = container;
        this.iconView = iconView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable FaqSectionViewModel viewModel);
}
