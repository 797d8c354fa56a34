package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of header_layout.xml, whose root is a plain LinearLayout with no child views of its own.
 */
public final class HeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public HeaderLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
