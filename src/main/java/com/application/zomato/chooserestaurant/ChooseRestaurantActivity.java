/*
 * Runs a restaurant search screen. createBinding inflates the layout and rounds the search box,
 * and createViewModel builds a RestaurantSearchViewModel from the launching intent's extras with a
 * SelectionCallback that points back at this activity. initViews binds that view model and reads
 * both fields, so it relies on createBinding and createViewModel having run first. The static
 * start method either launches this screen with a Target extra or navigates to a page by name, and
 * back presses clear a non-empty search field before leaving.
 */
package com.application.zomato.chooserestaurant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.databinding.SearchPlaceBinding;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public class ChooseRestaurantActivity
        extends BaseResumableViewModelActivity {

    /**
     * Implemented by SelectionCallback, which the activity passes to its view model so the view
     * model can reach the hosting screen.
     */
    public interface Callback {
        /** The screen the list belongs to; the view model hides its keyboard when a drag starts. */
        Activity getActivity();
    }

    /**
     * The callback of a restaurant picked for a target: the screen that opens the next page, or
     * takes the result and closes.
     */
    public static class SelectionCallback implements Callback {
        /**
         * Holds a strong reference to the activity for as long as the view model keeps this
         * callback.
         */
        public final Activity activity;

        public SelectionCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }

    /**
     * Passed by start as the "target" extra; an enum is Serializable, so the intent stores it as a
     * Serializable extra.
     */
    public enum Target {
        TARGET_PHOTOS, TARGET_REVIEW, TARGET_PHOTOS_RESULT
    }

    public static final int NO_TARGET = 0;

    public SearchPlaceBinding binding;
    public RestaurantSearchViewModel viewModel;

    @Override
    public void onBackPressed() {
        // With text in the search field, a back press only clears it; once it is empty, the
        // keyboard is hidden and the default back handling runs.
        if (TextUtils.isEmpty(binding.searchEditText.getText())) {
            KeyboardPaddingHelper.hideKeyboardForActivity(this);
            super.onBackPressed();
        } else {
            binding.searchEditText.setText("");
        }
    }

    @Override
    public ViewDataBinding createBinding() {
        // Sets the content view and keeps the returned binding, which onBackPressed and initViews
        // read later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_restaurant);

        float cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius);
        // The same radius fills all eight entries, so no corner of the search field differs from
        // the others.
        com.zomato.ui.atomiclib.utils.ViewUtilsKt.setRoundedBackground(ResourceHelper.getColor(R.color.color_background_new), binding.searchEditText,
                new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});

        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {

        // Stays null when there is no intent or it carries no extras, and the view model then
        // receives null.
        Bundle bundle = null;
        Intent activityIntent = getIntent();
        if (activityIntent != null) {
            bundle = activityIntent.getExtras();
        }

        viewModel = new RestaurantSearchViewModel(new SelectionCallback(this), bundle);

        return viewModel;
    }

    @Override
    public void initViews() {
        binding.setViewModel(viewModel);
        // Shows the toolbar with an empty title.
        showTitleToolbar("");
    }


    public static void start(final FragmentActivity activity, final Target target) {
        // Only the legacy session path passes the target; the page navigation path drops it and
        // opens "ChooseRestaurantPage" with null data.
        if (SpannableTextUtils.isLegacySessionActive()) {
            Intent intent = new Intent(activity, ChooseRestaurantActivity.class);
            intent.putExtra("target", target);
            activity.startActivity(intent);
        } else {
            AppNavigator.navigateToPage(false, activity, "ChooseRestaurantPage", null);
        }

    }
}
