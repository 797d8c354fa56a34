/*
 * Holds references to the two buttons, content layout and scroll view of a review layout, plus the
 * nullable view model bound to them. Subclasses implement setViewModel to store the model and
 * refresh the views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.NpsRatingViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class NpsReviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ZButton primaryButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ZButton secondaryButton;
    @Nullable
    public NpsRatingViewModel viewModel;

    public NpsReviewFragmentBinding(Object _bindingComponent, View _root
        , ZButton primaryButton
        , LinearLayout contentLayout
        , ScrollView scrollView
        , ZButton secondaryButton) {
            // The 1 is the number of observable slots this binding can register listeners on.
            super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(@Nullable NpsRatingViewModel viewModel);
}
