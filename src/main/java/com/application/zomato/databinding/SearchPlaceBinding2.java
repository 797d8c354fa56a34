/*
 * Declares the binding for a place search layout, with a frame, a no-content view, a progress
 * view, a search edit text and a button, plus a bindable SearchPlaceViewModel set through an
 * abstract setter.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.searchplace.SearchPlaceViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class SearchPlaceBinding2 extends ViewDataBinding {

    @Bindable
    public SearchPlaceViewModel viewModel;
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final NoContentView noContentView;

    @NonNull
    public final ZProgressView progressView;

    @NonNull
    public final SecondarySearchEditText searchEditText;

    @NonNull
    public final ZUKButton button;
    /**
     * Abstract, so this class itself never writes viewModel.
     */
    public abstract void setViewModel(@Nullable SearchPlaceViewModel viewModel);

    public SearchPlaceBinding2(Object _bindingComponent, View _root,
        FrameLayout frameLayout,
        NoContentView noContentView,
        ZProgressView progressView,
        SecondarySearchEditText searchEditText,
        ZUKButton button) {
        // A local field count of 2 reserves two observable slots, whose registered objects can
        // send change callbacks to the binding.
        super(_bindingComponent, _root, 2);
        this.frameLayout = frameLayout;
        this.noContentView = noContentView;
        this.progressView = progressView;
        this.searchEditText = searchEditText;
        this.button = button;
    }
}
