/*
 * Abstract data binding that exposes a layout's icon, container and progress views as final fields
 * and leaves setViewModel, which takes an NpsPageViewModel, to a subclass.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.NpsPageViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public abstract class NpsReviewLayoutBinding extends ViewDataBinding {
    public final ZIconFontTextView icon;
    public final FrameLayout container;
    public final ProgressBar progress;
    public NpsPageViewModel mViewModel;

    public NpsReviewLayoutBinding(Object obj, View view, ZIconFontTextView icon, FrameLayout container, ProgressBar progress) {
        // The 1 tells ViewDataBinding to reserve one slot for an observed object, such as an
        // observable view model.
        super(obj, view, 1);
        this.icon = icon;
        this.container = container;
        this.progress = progress;
    }

    public abstract void setViewModel(NpsPageViewModel npsPageViewModel);
}
