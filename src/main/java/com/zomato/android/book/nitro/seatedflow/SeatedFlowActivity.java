/*
 * Hosts the seated feedback screen and binds its layout to a SeatedFlowViewModel. The view model
 * receives the intent extras and a navigator that hands back this activity, which the repository
 * and the click listeners use to show toasts, start the summary screen and finish. initViews needs
 * both binding and viewModel, so it must run after createBinding and createViewModel have assigned
 * them.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.book.databinding.SeatedFlowBaseBinding;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class SeatedFlowActivity extends BaseResumableViewModelActivity {

    public static final int NO_RESULT_CODE = 0;

    public SeatedFlowBaseBinding binding;
    public SeatedFlowViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds a text action with the chat support label and an empty title to the toolbar;
        // tapping it opens chat through ChatSupportClickListener.
        showTextActionToolbar("", ResourceHelper.getString(R.string.book_chat_support), new ChatSupportClickListener(this), null, null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final ViewDataBinding createBinding() {
        return binding = DataBindingUtil.setContentView(this, R.layout.activity_seated_flow);
    }

    @Override
    public final ViewModel createViewModel(Bundle savedInstanceState) {
        // Extras stay null when there is no intent; the view model then reads no booking data and
        // starts no fetch.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }

        // The navigator returns this activity, giving the view model and repository an activity to
        // finish or launch from without depending on this class.
        viewModel = new SeatedFlowViewModel(extras, new SeatedFlowViewModel.SeatedFlowNavigator() {
            @Override
            public Activity getActivity() {
                return SeatedFlowActivity.this;
            }
        });

        return viewModel;
    }

    @Override
    public final void initViews() {
        // Throws NullPointerException if binding is still null, so createBinding must already have
        // run.
        binding.setSeatedFlow(viewModel);
    }
}
