/*
 * Abstract base binding with one observed local field and a SpaceVM field that subclasses set
 * through the abstract setSpaceVM; layoutIndex is fixed at 0 in a static block.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.infinity.misc.viewmodels.SpaceVM;

public abstract class SpaceBinding extends ViewDataBinding {
    public static final int layoutIndex;

    public SpaceVM viewModel;

    static {
        layoutIndex = 0;
    }

    public SpaceBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void setSpaceVM(SpaceVM spaceVM);
}
