/*
 * Binding whose only view is its LinearLayout root, which getRoot returns as is.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ContainerBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
