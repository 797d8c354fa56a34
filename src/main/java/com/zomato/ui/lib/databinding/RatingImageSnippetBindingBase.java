package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Rating image snippet layout: only the media container stub is kept, since its inflated binding
 * is run with this one.
 */
public abstract class RatingImageSnippetBindingBase extends ViewDataBinding {
    public final ViewStubProxy mediaContainerViewStub;

    protected RatingImageSnippetBindingBase(Object component, View root, ViewStubProxy mediaContainerViewStub) {
        super(component, root, 0);
        this.mediaContainerViewStub = mediaContainerViewStub;
    }
}
