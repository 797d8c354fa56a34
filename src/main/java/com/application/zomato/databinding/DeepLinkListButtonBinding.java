/*
 * Holds the flow layout and text view of a deep-link button list row, plus the view model that
 * concrete subclasses attach through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.FlowLayout;

public abstract class DeepLinkListButtonBinding extends ViewDataBinding {
    
    public final FlowLayout flowLayout;
    
    public final ZTextView textView;
    
    public HorizontalDeepLinkListButtonListVM viewModel;
    
    public static final int DEFAULT_ID = 0;
    
    public DeepLinkListButtonBinding(Object obj, View view, FlowLayout flowLayout, ZTextView textView) {
        // The third argument tells the data binding base class how many observable fields this
        // binding can register, here one.
        super(obj, view, 1);
        this.flowLayout = flowLayout;
        this.textView = textView;
    }
    
    public abstract void setViewModel(HorizontalDeepLinkListButtonListVM viewModel);
}
