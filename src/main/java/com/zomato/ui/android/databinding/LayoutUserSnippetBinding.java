package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;

/**
 * Binding of layout_user_snippet under its layout's name; UserSnippetBinding is the one kind, and
 * setViewModel feeds its user data.
 */
public abstract class LayoutUserSnippetBinding extends ViewDataBinding {

    public LayoutUserSnippetBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    public abstract void setViewModel(UserSnippetViewModel viewModel);
}
