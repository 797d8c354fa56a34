/*
 * Abstract binding base for the nitro_select_city_msg_item layout holding a SearchQueryViewModel,
 * with static bind helpers that attach it to an already inflated view.
 */
package com.application.zomato.databinding;

import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.selectCity.recyclerview.viewmodel.SearchQueryViewModel;

public abstract class SelectCityBinding extends ViewDataBinding {
    public static final int INVALID_ID;
    public SearchQueryViewModel mViewModel;

    public SelectCityBinding(final Object o, final View view) {
        super(o, view, 1);
    }

    public abstract void setViewModel(final SearchQueryViewModel viewModel);

    static {
        INVALID_ID = 0;
    }

    public static SelectCityBinding bind(View view) {
        // Uses the default DataBindingComponent when the caller supplies none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectCityBinding bind(View view, Object component) {
        // The view must come from nitro_select_city_msg_item; the result is cast to this base
        // type.
        return (SelectCityBinding) ViewDataBinding.bind(component, view, R.layout.nitro_select_city_msg_item);
    }
}
