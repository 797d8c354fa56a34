/*
 * Done button handler. It returns the search field text as "address" and the repository's last
 * location as "latlng", then closes the activity.
 */
package com.application.zomato.activities.searchplace;

import android.content.Intent;
import android.view.View;

public final class SearchPlaceDoneClickListener implements View.OnClickListener {
    public final SearchPlaceViewModel viewModel;

    public SearchPlaceDoneClickListener(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        SearchPlaceViewModel.SearchPlaceViewCallback callback = viewModel.callback;

        if (callback != null) {
            SearchPlaceActivity activity = ((SearchPlaceActivity.SearchPlaceCallback) callback).activity;
            Intent intent = new Intent();
            intent.putExtra("address", activity.searchBinding.searchEditText.getText());
            intent.putExtra("latlng", activity.viewModel.repository.lastLocation);

            // -1 is Activity.RESULT_OK. When the callback is null nothing is returned and the
            // activity stays open, since the activity is only reachable through the callback.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
