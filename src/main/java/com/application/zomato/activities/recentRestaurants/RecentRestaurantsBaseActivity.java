/*
 * Base screen for a recycler list of restaurants. Subclasses supply a page title, a page type and
 * a host that loads restaurants. createViewModel wires that host and a current restaurant id into
 * a repository, then wraps the repository and this activity in the view model.
 */
package com.application.zomato.activities.recentRestaurants;

import android.os.Bundle;

import com.zomato.ui.android.simpleRvActivity.RecyclerViewActivity;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public abstract class RecentRestaurantsBaseActivity extends RecyclerViewActivity {
    @Override
    public final ViewModel createViewModel(Bundle savedInstanceState) {
        // -1 means there is no current restaurant. It stays -1 unless the page type is the
        // similar-restaurant page and the intent extras carry the id key.
        int resId = -1;

        if (getIntent() != null && getIntent().getExtras() != null && getPageType().equals("similar_restaurant_page"))
            resId = getIntent().getExtras().getInt("current_res_id_bundle_key", -1);

        // The callback hands this activity to the view model, which later uses it as the context
        // for the network check when it shows the empty state.
        return new RecentRestaurantsViewModel(new RecentRestaurantsRepository(getRestaurantListener(), resId), new ViewCallbackImpl(this));
    }

    /** The view model's callback: hands back the activity that created it. */
    public static final class ViewCallbackImpl implements RecentRestaurantsViewModel.RecentRestaurantsViewCallback {
        private final RecentRestaurantsBaseActivity activity;

        public ViewCallbackImpl(RecentRestaurantsBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecentRestaurantsBaseActivity getActivity() {
            return activity;
        }
    }

    public abstract String getPageTitle();

    public abstract String getPageType();

    public abstract RecentRestaurantsRepository.RecentRestaurantsHost getRestaurantListener();
}
