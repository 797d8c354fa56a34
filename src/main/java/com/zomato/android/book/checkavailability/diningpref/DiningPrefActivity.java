/*
 * Hosts the dining preference screen: it binds the dining_pref_layout view to a
 * DiningPrefViewModel built from the launching intent's extras. It also passes that model a
 * listener wrapping this activity, so the done action can set the result and close it.
 * createBinding and createViewModel store the binding and the model in fields that initViews then
 * joins.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.book.databinding.DiningPreferenceBinding;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class DiningPrefActivity extends BaseResumableViewModelActivity {
    public static final int DEFAULT_INDEX = 0;

    public DiningPrefViewModel viewModel;
    public DiningPreferenceBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showTitleToolbar("");
    }

    @Override
    public final ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.dining_pref_layout);
        return binding;
    }

    @Override
    public final ViewModel createViewModel(Bundle savedInstanceState) {
        // With no intent or no extras the bundle is null, and the repository then loads no
        // preference.
        Bundle input = getIntent() != null ? getIntent().getExtras() : null;
        viewModel = new DiningPrefViewModel(input, new DiningPrefActivityListener(this));
        return viewModel;
    }

    @Override
    public final void initViews() {
        binding.setDiningPreference(viewModel);
    }

    // Listener handed to the view model; holds the activity that receives the chosen options
    static final class DiningPrefActivityListener implements DiningPrefViewModel.DiningPrefListener {
        /**
         * DoneClickListener reads this to set the result and finish the screen.
         */
        final Activity activity;

        DiningPrefActivityListener(Activity activity) {
            this.activity = activity;
        }
    }
}
