/*
 * Abstract data-binding base for the dining preference screen: it holds the DiningPrefViewModel
 * and makes subclasses supply its setter, with 2 observable local field slots.
 */
package com.zomato.android.book.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.checkavailability.diningpref.DiningPrefViewModel;

public abstract class DiningPreferenceBinding extends ViewDataBinding {
    public DiningPrefViewModel diningPreference;

    public abstract void setDiningPreference(DiningPrefViewModel diningPrefViewModel);

    public DiningPreferenceBinding(Object obj, View view) {
        super(obj, view, 2);
    }
}
