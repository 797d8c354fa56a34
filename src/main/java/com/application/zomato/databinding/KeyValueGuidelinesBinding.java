package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.infinity.misc.viewmodels.KeyValueVM;

/**
 * Abstract base for a layout of five guidelines, bound to a KeyValueVM. The concrete subclass
 * implements setViewModel.
 */
public abstract class KeyValueGuidelinesBinding extends ViewDataBinding {
    
    public static final int DEFAULT_ID = 0;
    
    public final Guideline firstGuideline;
    
    public final Guideline secondGuideline;
    
    public final Guideline thirdGuideline;
    
    public final Guideline fourthGuideline;
    
    public final Guideline fifthGuideline;
    
    public KeyValueVM viewModel;
    
    public KeyValueGuidelinesBinding(Object obj, View view, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, Guideline fourthGuideline, Guideline fifthGuideline) {
        // The 1 is the number of observable slots that subclasses may register, here for the view
        // model.
        super(obj, view, 1);
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.fourthGuideline = fourthGuideline;
        this.fifthGuideline = fifthGuideline;
    }
    
    public abstract void setViewModel(KeyValueVM keyValueVM);
}
