package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.selectCity.recyclerview.viewmodel.SearchQueryViewModel;

public abstract class SelectCityBinding extends ViewDataBinding {
    public static final int INVALID_ID;
    public SearchQueryViewModel mViewModel;

    public SelectCityBinding(final Object o, final View view) {
        // Reserves one observed field slot; setViewModel is left for subclasses to implement.
        super(o, view, 1);
    }

    public abstract void setViewModel(final SearchQueryViewModel viewModel);

    static {
        INVALID_ID = 0;
    }
}
