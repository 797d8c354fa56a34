package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.search.events.viewModel.DatePickerViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class SearchEventTextBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public DatePickerViewModel mViewModel;
    public final ZTextView titleView;

    public SearchEventTextBinding(Object _bindingComponent, View _root, ZTextView titleView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
    }

    public abstract void setViewModel(DatePickerViewModel datePickerViewModel);
}
