/*
 * Declares a binding that holds a TranslationDataViewModel snippet, three ZButtons and a
 * ZRoundedImageView. The subclass constructor passes the views in and this constructor stores them
 * in final fields. inflate builds the v2_review_translation_view layout with the default binding
 * component and returns its binding; attachToRoot decides whether the new views are added to root.
 */
package com.zomato.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.snippets.TranslationDataViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public abstract class ButtonGroupBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public TranslationDataViewModel snippet;

    public final ZButton actionButton;
    public final ZButton secondaryButton;
    public final ZRoundedImageView imageView;
    public final ZButton tertiaryButton;

    public ButtonGroupBinding(Object bindingComponent, View root, ZButton actionButton, ZButton secondaryButton, ZRoundedImageView imageView, ZButton tertiaryButton) {
        // The 1 is the number of observable local fields the subclass may register.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.tertiaryButton = tertiaryButton;
    }

    public abstract void setSnippet(TranslationDataViewModel Snippet);

    public static ButtonGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is checked against ButtonGroupBinding at this return, so a binding of
        // another class for this layout would fail the cast here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.v2_review_translation_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
