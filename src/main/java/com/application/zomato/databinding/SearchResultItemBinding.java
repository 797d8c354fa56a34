/*
 * Declares the views of an item layout with title, subtitle and caption text and an icon, plus a
 * PlanItemViewModel field; the concrete subclass implements setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanItemViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.ResizableTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class SearchResultItemBinding extends ViewDataBinding {
    @NonNull
    public final ResizableTextView captionText;
    @NonNull
    public final IconFont iconView;
    /**
     * Not annotated and not final; null until the subclass binds a model.
     */
    public PlanItemViewModel mViewModel;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final ResizableTextView titleText;

    /**
     * The parameter order differs from the field order: the first ResizableTextView becomes
     * titleText and the fourth captionText, so swapping them compiles but crosses the texts.
     */
    public SearchResultItemBinding(Object obj, View view, ResizableTextView resizableTextView, IconFont iconFont, NitroTextView nitroTextView, ResizableTextView resizableTextView2, RelativeLayout relativeLayout) {
        super(obj, view, 1);
        this.titleText = resizableTextView;
        this.iconView = iconFont;
        this.subtitleText = nitroTextView;
        this.captionText = resizableTextView2;
        this.rootLayout = relativeLayout;
    }

    public abstract void setViewModel(@Nullable PlanItemViewModel planItemViewModel);
}
