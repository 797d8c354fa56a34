/*
 * Abstract base for a data binding that keeps a FrameLayout container and a GoldRenewalViewModel;
 * subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.GoldRenewalViewModel;

public abstract class UnlockFlowBinding4 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    public static final int viewModelId = 0;
    public GoldRenewalViewModel mViewModel;

    public abstract void setViewModel(@Nullable GoldRenewalViewModel goldRenewalViewModel);

    public UnlockFlowBinding4(Object object, View view, FrameLayout frameLayout) {
        // The 1 tells ViewDataBinding how many observable fields it tracks; the container is
        // whatever frame layout the subclass passes in.
        super(object, view, 1);
        this.container = frameLayout;
    }
}
