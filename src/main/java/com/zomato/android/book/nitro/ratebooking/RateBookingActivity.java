/*
 * Screen that hosts the rate-booking flow. The base class asks it for a data binding and for a
 * RateBookingViewModel built from the intent extras, and initViews then binds the two, so both
 * must exist first. onCreate adds a chat-support toolbar action, and onDestroy detaches the view
 * model so pending network callbacks stop touching the screen.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.book.databinding.RateBookingBaseBinding;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class RateBookingActivity extends BaseResumableViewModelActivity implements RateBookingViewModel.RateBookingListener {

    public static final int DEFAULT_INT = 0;

    public RateBookingBaseBinding binding;
    public RateBookingViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTextActionToolbar("", ResourceHelper.getString(R.string.book_chat_support),
                new ContactSupportListener(this), null, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public final ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_booking);
        return binding;
    }

    @Override
    public final ViewModel createViewModel(Bundle savedInstanceState) {
        // Without an intent the view model gets a null Bundle, so loadBooking does nothing and no
        // views are filled.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        viewModel = new RateBookingViewModel(extras, this);
        return viewModel;
    }

    @Override
    public final void initViews() {
        binding.setRateBooking(viewModel);
    }

}
