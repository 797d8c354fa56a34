/*
 * Screen that hosts the gold rating form. createIntent packs a GoldFeedbackConfig into the extras,
 * and the base activity's hooks inflate the data binding and build a GoldRatingViewModel from
 * those extras, whose repository reads the config back. The activity is the view model's listener,
 * so submit outcomes arrive in showFeedbackResult. onDestroy forwards to the view model so pending
 * network callbacks stop reaching this activity.
 */
package com.application.zomato.red.nitro.goldRating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.databinding.GoldRatingBinding;
import com.library.zomato.ordering.utils.FeedbackSubmittedEvent;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.Event;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.utils.AppIntentUtils;

public class GoldRatingActivity extends BaseResumableViewModelActivity implements GoldRatingViewModel.ViewModelListener {
    public GoldRatingBinding binding;
    public GoldRatingViewModel viewModel;

    public static Intent createIntent(Context context, GoldFeedbackConfig config) {
        Intent intent = new Intent(context, GoldRatingActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one GoldRatingRepository.fetchDetails reads, or the repository
        // finds no config and reports showError.
        bundle.putSerializable("feedback_config", config);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleToolbar("");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view model nulls its listener links here, so a network reply that arrives after
        // destruction does not call back into this activity.
        viewModel.onDestroy();
    }

    @Override
    public final ViewDataBinding createBinding() {
        binding = (GoldRatingBinding) DataBindingUtil.setContentView(this, R.layout.activity_gold_rating);
        return binding;
    }

    @Override
    public final ViewModel createViewModel(Bundle bundle) {
        // Extras may be null, for example when the activity is started without createIntent; the
        // repository then reports showError instead of fetching.
        Bundle arguments = getIntent() != null ? getIntent().getExtras() : null;
        viewModel = new GoldRatingViewModel(this, arguments);
        return viewModel;
    }

    @Override
    public final void initViews() {
        binding.setViewModel(viewModel);
    }

    // On success posts a refresh event and thanks the user, otherwise opens the home page; closes shortly after.
    @Override
    public final void showFeedbackResult(boolean success) {
        if (success) {
            Event reselectMessage = new Event(FeedbackSubmittedEvent.INSTANCE, null);
            EventBus.INSTANCE.post(reselectMessage);
            Toast.makeText(this, ResourceHelper.getString(R.string.app_thanks_for_feedback), Toast.LENGTH_LONG).show();
        } else {
            AppNavigator.openHomePage(this);
        }
        // Finishes 300 ms later, and only if isActivityGone reports that the activity is still
        // present, so finish is not called on an activity already gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!AppIntentUtils.isActivityGone(GoldRatingActivity.this)) {
                    finish();
                }
            }
        }, 300);
    }
}
