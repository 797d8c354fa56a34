/*
 * Hides the keyboard whenever the bound view is touched. Returning false leaves the event
 * unconsumed for the view's own handling.
 */
package com.application.zomato.activities.searchplace;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.commons.helpers.KeyboardPaddingHelper;

public final class SearchPlaceTouchListener implements View.OnTouchListener {
    public final SearchPlaceViewModel viewModel;

    public SearchPlaceTouchListener(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SearchPlaceViewModel.SearchPlaceViewCallback callback = viewModel.callback;

        if (callback != null)
            KeyboardPaddingHelper.hideKeyboardForActivity(((SearchPlaceActivity.SearchPlaceCallback) callback).activity);

        // Nothing is hidden when the callback is null, because the activity is reached only
        // through it.
        return false;
    }
}
