/*
 * Abstract binding for the review translation layout. It exposes three buttons and a rounded image
 * as final fields and holds a ReviewTranslationViewModel; inflate builds a binding from that
 * layout resource.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.snippets.ReviewTranslationViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public abstract class SnippetButtonsBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public ReviewTranslationViewModel mViewModel;
    public final ZButton primaryButton;
    public final ZButton secondaryButton;
    public final ZRoundedImageView imageView;
    public final ZButton tertiaryButton;
    /**
     * The views arrive by position as primary, secondary, image and tertiary; the 1 reserves one
     * observable field slot for the view model.
     */
    public SnippetButtonsBinding(Object _bindingComponent, View _root, ZButton primaryButton, ZButton secondaryButton, ZRoundedImageView imageView, ZButton tertiaryButton) {
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.tertiaryButton = tertiaryButton;
    }
    public abstract void setViewModel(ReviewTranslationViewModel viewModel);

    public ReviewTranslationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot has its LayoutInflater meaning of adding
     * the inflated view to root.
     */
    public static SnippetButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.review_translation_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
 }
