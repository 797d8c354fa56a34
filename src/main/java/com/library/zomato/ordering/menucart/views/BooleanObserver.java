/*
 * LiveData observer that casts each value to Boolean, so any non-null value of another type throws
 * ClassCastException.
 */
package com.library.zomato.ordering.menucart.views;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    @Override
    public final void onChanged(Object t) {
        Boolean bool = (Boolean) t;
        OfferItemSelectionSheetFragment.Companion companion = OfferItemSelectionSheetFragment.Companion;
    }
}
