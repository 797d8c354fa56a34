/*
 * Declares the shape shared by the rate-booking screen binding: a settable RateBookingViewModel
 * plus the page header binding, no-content view and progress view, which a subclass passes in and
 * which RateBookingBindingImpl fills with its update logic.
 */
package com.zomato.android.book.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.nitro.ratebooking.RateBookingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class RateBookingBaseBinding extends ViewDataBinding {
    public RateBookingViewModel rateBooking;
    public final PageHeaderBinding2 pageHeaderBinding;
    public final NoContentView noContentView;
    public final ZProgressView progressView;

    public abstract void setRateBooking(RateBookingViewModel rateBookingViewModel);

    public RateBookingBaseBinding(Object obj, View view, PageHeaderBinding2 pageHeaderBinding2, NoContentView noContentView, ZProgressView zProgressView) {
        // 6 is the number of observer slots; RateBookingBindingImpl handles slots 0 to 5 in
        // onFieldChange.
        super(obj, view, 6);
        this.pageHeaderBinding = pageHeaderBinding2;
        this.noContentView = noContentView;
        this.progressView = zProgressView;
    }
}
