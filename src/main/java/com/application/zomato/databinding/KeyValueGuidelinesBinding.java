/*
 * Exposes five ConstraintLayout guidelines for a key-value row (top, bottom, start, end and a
 * percent one), along with the KeyValueVM that concrete subclasses attach through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.infinity.misc.viewmodels.KeyValueVM;

public abstract class KeyValueGuidelinesBinding extends ViewDataBinding {
    
    public static final int DEFAULT_ID = 0;
    
    public final Guideline bottomGuideline;
    
    public final Guideline endGuideline;
    
    public final Guideline percentGuideline;
    
    public final Guideline startGuideline;
    
    public final Guideline topGuideline;
    
    public KeyValueVM viewModel;
    
    public KeyValueGuidelinesBinding(Object obj, View view, Guideline bottomGuideline, Guideline endGuideline, Guideline percentGuideline, Guideline startGuideline, Guideline topGuideline) {
        // The constructor parameters come in alphabetical order, not layout order, so callers must
        // pass the guidelines in that order.
        super(obj, view, 1);
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.percentGuideline = percentGuideline;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
    }
    
    public abstract void setViewModel(KeyValueVM keyValueVM);
}
